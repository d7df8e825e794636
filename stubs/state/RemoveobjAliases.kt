// Stand-in names for the remove-object editor: the screen states under the package some of its
// files import them from.
package state

typealias ScreenState = app.state.ScreenState
