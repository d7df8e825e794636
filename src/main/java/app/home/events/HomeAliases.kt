package app.home.events

import ixvelio.app.remove.screen.home.HomeActivity

/** The announcement's close: the home event is cleared and the pro state read again. */
fun AnnouncementCancelCallback(activity: HomeActivity): () -> Unit = { RefreshViewModelAction(activity).invoke() }

/** The announcement's primary button: enhance starts through the storage permission check. */
fun AnnouncementDismissCallback(activity: HomeActivity): () -> Unit = { EnhanceImageAction(activity).invoke() }
