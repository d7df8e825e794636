// The remove-object editor's snackbar event logger under the R8 name the screen uses.
package s9

typealias TrackEvent = tracking.TrackingEvent
