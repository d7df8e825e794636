/*
 * Collects the view model's error states and, for each Error, shows an error dialog on the hosting
 * activity whose primary button passes the dialog and that error to CropErrorCallback. The class
 * is itself a suspending block taking a CoroutineScope, so it can be launched directly; invoke
 * ignores the scope.
 */
package ixvelio.app.remove.screen.removebg.crop

import app.base.BaseActivity
import coroutine.transformAndAwait
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.state.UiState as ErrorState

class ObserveCropErrors(private val fragment: CropImageFragment) : suspend (CoroutineScope) -> Unit {

    // Launched from the fragment's Java side as a coroutine block; the continuation is unused.
    constructor(fragment: CropImageFragment, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = observe()

    suspend fun observe() {
        fragment.viewModel.errors.transformAndAwait {
            // Non-error states do nothing, and if the activity is not a BaseActivity no dialog
            // appears.
            if (it is ErrorState.Error) {
                (fragment.activity as? BaseActivity)?.showErrorDialog(
                    errorType = it.errorType,
                    message = it.message,
                    onPrimaryClick = { dialog -> CropErrorCallback(fragment, it).invoke(dialog) }
                )
            }
        }
    }
}
