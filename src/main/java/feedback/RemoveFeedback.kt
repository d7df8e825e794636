package feedback

import android.app.Activity
import android.widget.Toast
import ixvelio.app.remove.R

/**
 * Tells the user the removal is under way while the server works on it.
 */
object RemoveFeedback {
    @JvmStatic
    fun show(activity: Activity) {
        Toast.makeText(activity, R.string.popup_loading_remove_objects, Toast.LENGTH_SHORT).show()
    }
}
