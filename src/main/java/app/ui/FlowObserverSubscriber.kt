package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The job LifecycleJobObserver starts on each ON_START: collects the collector's flow and hands
 * every value to its block, until the job is cancelled on stop.
 */
class FlowObserverSubscriber<T>(
    private val collector: LifecycleFlowCollector<T>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        collector.flow.collect { value ->
            suspendCoroutineUninterceptedOrReturn<Any?> { cont -> collector.block.invoke(value, cont) }
        }
    }
}
