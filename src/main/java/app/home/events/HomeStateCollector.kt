/*
 * Runs as a coroutine block started from HomeActivity. The two-argument invoke starts the
 * suspending invoke with the given continuation, and that invoke suspends on transformAndAwait
 * over the view model's homeState with an empty block.
 */
package app.home.events

import coroutine.transformAndAwait
import ixvelio.app.remove.screen.home.HomeActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

internal class HomeStateCollector(
    private val activity: HomeActivity
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    /** The form HomeActivity builds: started as a coroutine block in its lifecycle scope. */
    constructor(activity: HomeActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(activity)

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(continuation)

    suspend operator fun invoke() {
        activity.viewModel.homeState.transformAndAwait { }
    }
}
