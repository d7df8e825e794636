/*
 * Collects crop states and, for each one, pushes its ratios to the ratio controller, then shows or
 * hides the loading indicator. Once both the cropped bitmap and the mask exist, it hands them to
 * the shared editor view model and navigates back. Loading changes are launched in the view
 * lifecycle scope.
 */
package ixvelio.app.remove.screen.removebg.crop

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import coroutine.transformAndAwait
import editor.RemoveBackgroundViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ObserveCropResult(
    private val scope: CoroutineScope,
    private val fragment: CropImageFragment
) : suspend (CoroutineScope) -> Unit {

    // Launched from the fragment's Java side as a coroutine block in the view's scope; the
    // continuation is unused.
    constructor(fragment: CropImageFragment, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
        this(fragment.viewLifecycleOwner.lifecycleScope, fragment)

    override suspend fun invoke(scope: CoroutineScope) = observe()

    suspend fun observe() {
        fragment.viewModel.cropState.transformAndAwait { state ->
            fragment.ratioController.value.setRatios(state.ratios)
            state.loading?.let {
                // A messageRes of 0 is treated as having no message, so it becomes null; any other
                // id passes through unchanged.
                val message = if (it.messageRes != 0) it.messageRes else null
                // launchWhenStarted suspends until the view is at least STARTED, so the loading UI
                // is not touched while the view is stopped.
                fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    ShowLoadingCoroutine(message, fragment).execute()
                }
            } ?: run {
                fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    HideLoadingCoroutine(fragment).execute()
                }
            }
            // Both bitmaps are required, and a missing title or description is sent as an empty
            // string.
            if (state.bitmap != null && state.maskBitmap != null) {
                // The cast throws ClassCastException if the activity view model is some other
                // type.
                val editorViewModel = (fragment.activityViewModel.value as RemoveBackgroundViewModel)
                editorViewModel.applyCropResult(
                    state.bitmap,
                    state.title ?: "",
                    state.maskBitmap,
                    state.description ?: "",
                    state.flag,
                    updateMask = true
                )
                fragment.findNavController().navigateUp()
            }
        }
    }
}
