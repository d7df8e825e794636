package editor

// The crop screen's name for the activity-wide remove-background view model.
typealias RemoveBackgroundViewModel = app.removebg.viewmodel.RemoveBackgroundViewModel
