// Stand-in under the R8 name bl.c_2: the coroutine block of launchInViewLifecycle, which waits
// delayMillis and then runs block.
package bl

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class c_2(
    private val delayMillis: Long,
    private val block: () -> Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        block()
    }
}
