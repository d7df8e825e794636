package ixvelio.app.remove.screen.removebg.editor

import app.state.UiState

/**
 * What the user did on the main remove-background editor; RemoveBackgroundEditorViewModel
 * handles it.
 */
sealed class RemoveBackgroundEditorEvent {
    object OnSaveClick : RemoveBackgroundEditorEvent()

    object OnRefreshClick : RemoveBackgroundEditorEvent()

    /** The crop button. */
    object DoneClick : RemoveBackgroundEditorEvent()

    object OnClickUndo : RemoveBackgroundEditorEvent()

    object OnRedoClick : RemoveBackgroundEditorEvent()

    /** Compare pressed (true) or released (false). */
    data class OnTouchSnapPad(val pressed: Boolean) : RemoveBackgroundEditorEvent()

    /** The retry button after an error; the error says what to run again. */
    data class OnRetry(val state: UiState) : RemoveBackgroundEditorEvent()
}
