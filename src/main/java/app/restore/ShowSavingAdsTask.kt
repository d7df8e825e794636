/*
 * Gates saving behind a rewarded ad. If AdManager.showRewardedAd returns true, the activity's view
 * model saves. Otherwise a warning snackbar is shown on the activity instead.
 */
package app.restore

import ads.AdManager
import analytics.LogEvent
import app.ui.listeners.SnackType
import app.ui.listeners.SnackbarController
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.restore.RestorationActivity

internal suspend fun RestorationActivity.showSavingAds() {
    if (AdManager.showRewardedAd("RV_Save_Restore")) {
        viewModel.save()
    } else {
        // The rewarded ad was not watched to the end: warn the user instead of saving.
        val builder = SnackbarController.Builder()
        builder.type = SnackType.WARNING
        builder.message = getString(R.string.toast_not_watch_ads)
        builder.icon = R.drawable.ic_warning
        // Each snackbar callback gets its own LogEvent, so showing, the action and dismissal are
        // logged under separate names.
        builder.onShown = LogEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH")
        builder.onAction = LogEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
        builder.onDismissed = LogEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
        SnackbarController(builder).show(this, null)
    }
}
