package event

/** app.state.UiEvent, under the package a screen imports it from. */
typealias UiEvent = app.state.UiEvent
