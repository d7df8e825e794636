// Stand-in names: the enhance screen imports the app's UiEvent and ErrorType from package state.
package state

typealias UiEvent = app.state.UiEvent

typealias ErrorType = app.state.ErrorType
