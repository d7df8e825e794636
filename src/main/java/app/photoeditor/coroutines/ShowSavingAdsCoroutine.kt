/*
 * Gates saving behind a rewarded ad. The callback runs only when showRewardedAd returns true.
 * Otherwise a warning snackbar is shown, with tracking events attached for shown, action and
 * dismissed.
 */
package app.photoeditor.coroutines

import ads.AdsManager
import app.ui.listeners.SnackbarController
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.photoeditor.EditorActivity
import tracking.TrackingEvent

class ShowSavingAdsCoroutine(
    private val callback: () -> Unit,
    private val activity: EditorActivity,
) {

    suspend fun run() {
        // When showRewardedAd returns false, the callback never runs, so nothing is saved on this
        // path.
        if (AdsManager.showRewardedAd("RV_Save_Editor")) {
            callback()
        } else {
            // The snackbar uses the not-watched message and the warning icon, and show receives
            // null as its second argument.
            SnackbarController(
                builder = SnackbarController.Builder().apply {
                    this.color = 2
                    this.message = activity.getString(R.string.toast_not_watch_ads)
                    this.icon = R.drawable.ic_warning
                    this.onShown = TrackingEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                    this.onAction = TrackingEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                    this.onDismissed = TrackingEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                }
            ).show(activity, null)
        }
    }
}
