/*
 * Copies system window insets onto a ScreenFragment's layout. The top inset becomes the status bar
 * view's height, and the bottom inset becomes the content layout's bottom margin. The insets are
 * returned unchanged.
 */
package app.dialog

import android.view.View
import android.view.WindowInsets
import android.widget.LinearLayout

class WindowInsetsHandler(val owner: ScreenFragment) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        val statusBar = owner.binding.statusBar
        val layoutParams = statusBar.layoutParams as LinearLayout.LayoutParams
        // A zero top inset keeps the height the view already has. For example, a 63 px inset gives
        // a 63 px bar.
        if (windowInsets.systemWindowInsetTop != 0) {
            layoutParams.height = windowInsets.systemWindowInsetTop
        }
        statusBar.layoutParams = layoutParams

        val contentLayout = owner.binding.contentLayout
        val layoutParams2 = contentLayout.layoutParams as LinearLayout.LayoutParams
        // The margin is set even when the inset is zero, which clears any earlier margin.
        layoutParams2.bottomMargin = windowInsets.systemWindowInsetBottom
        contentLayout.layoutParams = layoutParams2
        return windowInsets
    }
}
