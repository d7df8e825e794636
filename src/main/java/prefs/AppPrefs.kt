package prefs

import android.content.Context
import app.prefs.Prefs
import org.koin.java.KoinJavaComponent

/**
 * app.prefs.Prefs under the names the remove-background editor calls it with.
 */
object AppPrefs {
    fun getInt(context: Context, key: String): Int = Prefs.getInt(context, key)

    fun appContext(): Context = KoinJavaComponent.get(Context::class.java)

    fun savedImageCount(): Int = Prefs.savedImageCount

    fun setSavedImageCount(count: Int) {
        Prefs.savedImageCount = count
    }
}
