/*
 * Keeps two pro badges on the home screen in step with the view model's proBadgeState while the
 * activity is at least started. Collection stops below STARTED and restarts when the activity
 * returns. The two-argument invoke lets an instance run as a coroutine block.
 */
package app.home.events

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ixvelio.app.remove.screen.home.HomeActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

internal class ProBadgeCollector(
    private val activity: HomeActivity
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    /** The form HomeActivity builds: started as a coroutine block in its lifecycle scope. */
    constructor(activity: HomeActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(activity)

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(continuation)

    suspend operator fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.viewModel.proBadgeState.collect { shouldShowBadge ->
                activity.binding.ivProBadge.isVisible = shouldShowBadge
                activity.binding.ivProBadgeSetting.isInvisible = shouldShowBadge
            }
        }
    }
}
