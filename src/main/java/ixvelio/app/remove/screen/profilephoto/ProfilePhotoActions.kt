package ixvelio.app.remove.screen.profilephoto

import android.view.View
import ads.AdsManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Back button: leaves the screen.
 */
class BackClickAction(private val activity: ProfilePhotoActivity) : (View) -> Unit {
    override fun invoke(view: View) = activity.finish()
}

/**
 * Retry button: asks the server for the cut-out again.
 */
class RetryClickAction(private val activity: ProfilePhotoActivity) : (View) -> Unit {
    override fun invoke(view: View) = activity.viewModel.loadPhoto()
}

/**
 * Saves the image for selection to the gallery.
 */
class SaveImageAction(
    private val activity: ProfilePhotoActivity,
    private val selection: ProfilePhotoViewModel.SelectionState,
) : () -> Unit {
    override fun invoke() = activity.viewModel.saveImageToGallery(selection, ProfilePhotoViewModel.SaveAction.SAVE)
}

/**
 * Saves the image for selection, then shares it.
 */
class ShareImageAction(
    private val activity: ProfilePhotoActivity,
    private val selection: ProfilePhotoViewModel.SelectionState,
) : () -> Unit {
    override fun invoke() = activity.viewModel.saveImageToGallery(selection, ProfilePhotoViewModel.SaveAction.SHARE)
}

/**
 * Free tier: the user watches a rewarded ad, then the pending save or share runs.
 */
class RunPendingActionJob(
    private val action: () -> Unit,
    private val activity: ProfilePhotoActivity,
) {
    // Runs the job in the activity's scope.
    fun start() {
        activity.lifecycleScope.launch { run() }
    }

    suspend fun run() {
        if (AdsManager.showRewardedAd("RV_Save_ProfilePhoto")) {
            action()
        }
    }
}
