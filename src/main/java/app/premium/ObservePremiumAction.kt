/*
 * Runs as a coroutine body. invoke starts collect under the given continuation, and each pro value
 * is copied onto two settings views until that coroutine is cancelled or the flow ends.
 */
package app.premium

import android.view.View
import ixvelio.app.remove.screen.setting.SettingActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import settings.SettingViewModel

/**
 * Settings: hides the unlock-pro banner and the plans row while the user is pro.
 */
class ObservePremiumAction(
    private val activity: SettingActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    /**
     * startCoroutineUninterceptedOrReturn runs collect directly in the caller's continuation and
     * returns COROUTINE_SUSPENDED when it suspends. The scope argument is not used.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { collect() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun collect() {
        val viewModel = activity.getViewModel<SettingViewModel>()
        viewModel.isPro.collect { isPro ->
            val visibility = if (isPro) View.GONE else View.VISIBLE
            activity.binding.bannerUnlockPro.visibility = visibility
            activity.binding.layoutPremiumPlan.visibility = visibility
        }
    }
}
