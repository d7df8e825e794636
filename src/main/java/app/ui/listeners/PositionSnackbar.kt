package app.ui.listeners

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity

/**
 * Runs once the parent is laid out: puts the snackbar at the top below the status bar, fades it in
 * and hides it again after its duration.
 */
class PositionSnackbar(
    private val controller: SnackbarController,
    private val activity: FragmentActivity,
) : (View) -> Unit {
    override fun invoke(parent: View) {
        val snack = controller.snackMessageView
        val statusBarId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        val top = if (statusBarId > 0) activity.resources.getDimensionPixelSize(statusBarId) else 0
        (snack.layoutParams as? FrameLayout.LayoutParams)?.let {
            it.width = FrameLayout.LayoutParams.MATCH_PARENT
            it.topMargin = top
            snack.layoutParams = it
        }
        snack.startAnimation(controller.enterAnimation)
        controller.rootView.postDelayed(controller.hideRunnable, controller.duration)
    }
}
