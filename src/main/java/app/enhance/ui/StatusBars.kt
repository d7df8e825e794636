package app.enhance.ui

import android.app.Activity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

/**
 * Status-bar tint used while a tutorial overlay dims the screen.
 */
object StatusBars {
    /**
     * Sets the status bar to colorRes; lightStatusBar asks for dark icons on a light bar.
     */
    @JvmStatic
    fun tint(activity: Activity, colorRes: Int, lightStatusBar: Boolean) {
        val window = activity.window
        window.statusBarColor = ContextCompat.getColor(activity, colorRes)
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = lightStatusBar
    }
}
