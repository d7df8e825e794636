package app.state

/** ErrorAction, under the name the edit-background view model uses. */
typealias ViewEvent = ErrorAction
