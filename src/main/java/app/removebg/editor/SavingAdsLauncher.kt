/*
 * Puts saving behind a rewarded ad. When the ad call returns true, the snap pad is asked for its
 * bitmap, and the callback saves that bitmap through the main view model. When it returns false, a
 * warning snackbar tells the user that the ad was not watched, and nothing is saved.
 */
package app.removebg.editor

import ads.AdsManager
import android.graphics.Bitmap
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import tracking.TrackingEvent
import app.ui.listeners.SnackbarController

internal class SavingAdsLauncher(
    private val fragment: RemoveBackgroundMainEditorFragment
) {

    suspend fun showSavingAds() {
        if (AdsManager.showRewardedAd("RV_Save_RemoveBG")) {
            fragment.binding!!.vSnapPad.requestBitmap(
                BitmapResultCallback(fragment)
            )
        } else {
            // show warning toast
            SnackbarController(SnackbarController.Builder().apply {
                type = app.ui.listeners.SnackType.WARNING
                message = fragment.getString(ixvelio.app.remove.R.string.toast_not_watch_ads)
                icon = ixvelio.app.remove.R.drawable.ic_warning
                // The shown, action and dismissed hooks each carry their own tracking event.
                onShown = TrackingEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                onAction = TrackingEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                onDismissed = TrackingEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
            }).show(fragment.requireActivity(), null)
        }
    }

    /**
     * This callback is handed to the snap pad as a plain function, so the pad only needs a
     * Bitmap-to-Unit lambda.
     */
    class BitmapResultCallback(
        private val fragment: RemoveBackgroundMainEditorFragment
    ) : Function1<Bitmap?, Unit> {

        override fun invoke(bitmap: Bitmap?) {
            // A null bitmap from the pad is dropped silently, with no save and no message.
            if (bitmap != null) {
                fragment.mainViewModel.saveMaskToGallery(bitmap)
            }
        }
    }
}
