package ixvelio.app.remove.screen.removebg.editbackground

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * History size is a separate flow, so the buttons also refresh when it changes.
 */
internal suspend fun EditBackgroundFragment.observeHistorySize(): Nothing =
    viewModel.historySize.collect {
        updateButtonStates()
    }

/**
 * observeHistorySize as the block EditBackgroundFragment repeats while its view is started. The
 * decompiled caller passes a completion too; the launcher supplies its own.
 */
class ObserveEventsCoroutine(
    private val fragment: EditBackgroundFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.observeHistorySize()
    }
}
