/*
 * Has the same coroutine-body shape as the pro observer: invoke runs collect in the given
 * continuation. Each discount value from the settings view model goes to the unlock-pro banner
 * until the coroutine is cancelled.
 */
package app.premium

import ixvelio.app.remove.screen.setting.SettingActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import settings.SettingViewModel

/**
 * Settings: shows the sale on the plans in the unlock-pro banner.
 */
class ObservePremiumDiscountAction(
    private val activity: SettingActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { collect() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun collect() {
        // Koin's getViewModel returns the activity's own SettingViewModel, so this sees the same
        // flows the screen uses.
        val viewModel = activity.getViewModel<SettingViewModel>()
        viewModel.discountPercent.collect { percent ->
            activity.binding.bannerUnlockPro.setDiscount(percent)
        }
    }
}
