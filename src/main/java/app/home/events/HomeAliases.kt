package app.home.events

/** The announcement's close: the home event is cleared and the pro state read again. */
typealias AnnouncementCancelCallback = RefreshViewModelAction

/** The announcement's primary button: enhance starts through the storage permission check. */
typealias AnnouncementDismissCallback = EnhanceImageAction
