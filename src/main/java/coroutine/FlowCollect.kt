package coroutine

import kotlinx.coroutines.flow.Flow

/**
 * Collects the flow, running transform for each value in turn.
 */
suspend fun <T> Flow<T>.transformAndAwait(transform: suspend (T) -> Unit) {
    collect { transform(it) }
}
