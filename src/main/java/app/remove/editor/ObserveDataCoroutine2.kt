package app.remove.editor

import ixvelio.app.remove.screen.editor.RemoveObjectActivity

suspend fun RemoveObjectActivity.observeOneTouchState() {
    viewModel.oneTouchUiState.collect { model ->
        binding.oneTouchStateView.setState(model.status)
        // Status 4 clears the list. Other statuses replace it only when suggestions exist, and
        // otherwise keep the current list.
        if (model.status == 4) {
            binding.vSnapPad.setDetectedObjects(emptyList())
        } else {
            model.suggestedObject?.let { segments -> binding.vSnapPad.setDetectedObjects(segments) }
        }
        updateToolbarState()
    }
}
