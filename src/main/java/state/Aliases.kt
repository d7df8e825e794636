package state

// The app.state types, under the package some Kotlin files import them from.
typealias ErrorAction = app.state.ErrorAction
typealias UiAction = app.state.ErrorAction
typealias ErrorType = app.state.ErrorType
typealias UiEvent = app.state.UiEvent
typealias ScreenState = app.state.ScreenState
