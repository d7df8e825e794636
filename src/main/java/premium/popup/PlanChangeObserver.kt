package premium.popup

import androidx.lifecycle.Observer

/**
 * Closes the popup and the screen under it once the user holds a purchase.
 */
class PlanChangeObserver(
    private val fragment: ContinueDialogFragment
) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        if (value) {
            fragment.dismissAllowingStateLoss()
            fragment.activity?.finish()
        }
    }
}
