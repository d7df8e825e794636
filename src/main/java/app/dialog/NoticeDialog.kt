/*
 * DialogFragment whose two button callbacks are stored on the instance by show before it is added.
 * Pressing either button runs the matching callback if it is set, and AlertDialog then dismisses
 * itself.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ixvelio.app.remove.R

/**
 * Notice that something could not be loaded: try again (positive) or leave (negative). Not
 * cancelable, so one of the two buttons decides.
 */
class NoticeDialog : DialogFragment() {

    /**
     * Held only in fields, not in arguments. A dialog the system recreates after a configuration
     * change has both actions null, so its buttons just close it.
     */
    var positiveAction: (() -> Unit)? = null

    var negativeAction: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.popup_error_unknown_title)
            .setMessage(R.string.popup_error_unknown_body)
            .setPositiveButton(R.string.common_retry) { _, _ -> positiveAction?.invoke() }
            .setNegativeButton(R.string.common_cancel) { _, _ -> negativeAction?.invoke() }
            .create()
    }

    companion object {

        @JvmStatic
        fun show(fm: FragmentManager, positiveAction: () -> Unit, negativeAction: () -> Unit) {
            val dialog = NoticeDialog()
            dialog.positiveAction = positiveAction
            dialog.negativeAction = negativeAction
            // The tag does not stop duplicates: calling show twice adds two dialogs.
            dialog.show(fm, "NoticeDialog")
        }
    }
}
