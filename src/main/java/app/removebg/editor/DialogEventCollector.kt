/*
 * Mirrors the main view model's loading state in the fragment. A non-null state shows the loading
 * task, with its message resource or no message, and a null state hides it. Both calls are
 * launched in the view lifecycle scope with launchWhenStarted, so they wait until the view is at
 * least started.
 */
package app.removebg.editor

import androidx.lifecycle.lifecycleScope
import coroutine.transformAndAwait
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

internal class DialogEventCollector(
    private val fragment: RemoveBackgroundMainEditorFragment
) {

    suspend fun collect() {
        fragment.mainViewModel.loadingState.transformAndAwait(
            transform = { loading ->
                loading?.let { state ->
                    // a message resource of 0 means no message
                    val messageRes = state.messageRes.takeIf { it != 0 }
                    fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                        fragment.showLoadingTask(messageRes)
                    }
                } ?: kotlin.run {
                    fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                        fragment.hideLoadingTask()
                    }
                }
            }
        )
    }
}
