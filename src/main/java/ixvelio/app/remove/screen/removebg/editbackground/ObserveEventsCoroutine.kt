package ixvelio.app.remove.screen.removebg.editbackground

/**
 * History size is a separate flow, so the buttons also refresh when it changes.
 */
internal suspend fun EditBackgroundFragment.observeHistorySize(): Nothing =
    viewModel.historySize.collect {
        updateButtonStates()
    }
