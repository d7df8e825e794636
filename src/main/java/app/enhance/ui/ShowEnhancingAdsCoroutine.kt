/*
 * Waits half a second, then tries to show the rewarded ad for enhancing. If the ad manager reports
 * it was not shown, a dialog shows the must-watch-ad message. Its buttons let the user watch again
 * or cancel.
 */
package app.enhance.ui

import ads.AdsManager
import android.view.Gravity
import app.dialog.CommonDialogFragment
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

class ShowEnhancingAdsCoroutine(private val activity: EnhanceImageActivity) {
    suspend fun execute() {
        kotlinx.coroutines.delay(500L)

        // When the rewarded ad was not watched, ask the user to watch it
        if (!AdsManager.showRewardedAd("RV_Generate_Enhance")) {
            val messageText = activity
                .getString(R.string.popup_error_must_watch_ad)

            val dialogFragment = CommonDialogFragment()
            dialogFragment.titleText = ""
            dialogFragment.contentText = messageText
            dialogFragment.titleText = ""
            dialogFragment.primaryAction = WatchAgainDialogButton(activity)
            dialogFragment.secondaryAction = CancelDialogButton(activity)
            // Without cancel, the dialog closes only through one of its two buttons.
            dialogFragment.isCancelable = false
            dialogFragment.iconResId = R.drawable.img_complete_view_rewarded_ad
            dialogFragment.textGravity = Gravity.CENTER
            dialogFragment.onDismissCallback = null

            // The dialog is added with a null tag, so it cannot be looked up by tag later.
            dialogFragment.show(activity.supportFragmentManager, null)
        }
    }
}
