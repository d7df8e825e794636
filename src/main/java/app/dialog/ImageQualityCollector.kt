/*
 * Coroutine body that, once invoked, collects the dialog view model's discountPercent flow and
 * updates the sale label for every value. This continues until the flow completes or the coroutine
 * is cancelled.
 */
package app.dialog

import android.view.View
import ixvelio.app.remove.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the sale label of the quality sheet while it is started: hidden until a discount is known.
 */
class ImageQualityCollector(
    private val dialog: ImageQualityDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    /**
     * Runs the block on the caller's thread up to its first suspension; it returns
     * COROUTINE_SUSPENDED if the block suspends. The scope argument is not read.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { collect() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun collect() {
        // The as cast throws ClassCastException if the view model is not a BitmapCallHandler.
        val viewModel = dialog.viewModel.value as BitmapCallHandler
        viewModel.discountPercent.collect { percent ->
            val tvSale = dialog.binding.tvSale
            // For example, 30 fills the label with "30" and shows it, while 0 still sets the text
            // but hides the label.
            tvSale.text = dialog.getString(R.string.popup_premium_plan_save_label, percent.toString())
            tvSale.visibility = if (percent > 0) View.VISIBLE else View.GONE
        }
    }
}
