package ixvelio.app.remove.screen.removebg.editbackground

import app.base.BaseActivity
import app.state.UiState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shows each error the view model's processing reports in the host's error dialog. Its button
 * runs DialogDismissAction, which retries a failed save. The decompiled caller passes a
 * completion too; the launcher supplies its own.
 */
class ObserveProgressCoroutine(
    private val fragment: EditBackgroundFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.processEventFlow.collect { state ->
            if (state is UiState.Error) {
                (fragment.activity as? BaseActivity)?.showErrorDialog(state.errorType, state.message) { dialog ->
                    DialogDismissAction(fragment, state).invoke(dialog)
                }
            }
        }
    }
}
