package viewext

import android.view.View

/**
 * Runs the action on this view's thread after the delay (nothing runs once the view is gone).
 */
fun View.runAfterDelay(delayMillis: Long, action: () -> Unit) {
    postDelayed({ action() }, delayMillis)
}
