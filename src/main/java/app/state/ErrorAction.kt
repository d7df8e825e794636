package app.state

/**
 * What a screen should run again once the user answers an error dialog. Carried by
 * UiState.Error.action; the screen runs it as a UiEvent.
 */
interface ErrorAction : UiEvent
