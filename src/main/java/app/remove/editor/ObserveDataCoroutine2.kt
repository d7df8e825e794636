/*
 * Mirrors each one-touch state into the tabs and the suggestion list, then refreshes the toolbar.
 */
package app.remove.editor

import app.coroutine.FlowUtils
import ixvelio.app.remove.screen.editor.RemoveObjectActivity

suspend fun RemoveObjectActivity.observeOneTouchState() {
    FlowUtils.transformAndAwait(viewModel.oneTouchUiState) { model ->
        binding.tabs.select(model.status)
        // Status 4 empties the list; any other status shows the suggestions, or keeps the current
        // list when they are null.
        if (model.status == 4) {
            binding.list.submitList(emptyList())
        } else {
            model.suggestedObject?.let { segments -> binding.list.submitList(segments) }
        }
        updateToolbarState()
    }
}
