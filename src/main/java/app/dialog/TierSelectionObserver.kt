/*
 * Writes the tier sheet's discount into its sale label. invoke starts collect as a suspend block
 * on the caller's continuation, so the object can be launched as a coroutine. Each emitted percent
 * reads the binding again through its delegate and updates the label.
 */
package app.dialog

import android.view.View
import databinding.DownloadEnhanceBinding
import ixvelio.app.remove.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the sale label of the tier sheet while it is started: hidden until a discount is known.
 */
class TierSelectionObserver(
    private val fragment: TierSelectionDialogFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { collect() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun collect() {
        val viewModel = fragment.`viewModel$delegate`.value as BitmapCallHandler
        viewModel.discountPercent.collect { percent ->
            val tvSale = (fragment.`binding$delegate`.value as DownloadEnhanceBinding).tvSale
            tvSale.text = fragment.getString(R.string.popup_premium_plan_save_label, percent.toString())
            // A percent of 0 or below hides the label; 25 shows it with 25 in the text.
            tvSale.visibility = if (percent > 0) View.VISIBLE else View.GONE
        }
    }
}
