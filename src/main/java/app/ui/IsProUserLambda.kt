package app.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import premium.ProUserState

/**
 * The pro check as a coroutine block, for Java callers that run it with runBlocking.
 */
class IsProUserLambda(continuation: Continuation<*>?) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = ProUserState.isProUser()
}
