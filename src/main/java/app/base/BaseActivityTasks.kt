package app.base

import android.content.Intent
import app.model.SavedImage
import app.state.ErrorType
import event.FlowEvent
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.home.HomeActivity
import timber.log.Timber

/**
 * When the optional-update dialog closes, start-up goes on as it does without the dialog.
 */
class UpdateDialogClearedListener(private val activity: BaseActivity) : () -> Unit {
    override fun invoke() {
        activity.onDelayFinished()
    }
}

/**
 * When the saved-image popup is closed, it is no longer tracked by the screen.
 */
class SaveImageDismissAction(
    private val savedImage: SavedImage?,
    private val activity: BaseActivity
) : () -> Unit {
    override fun invoke() {
        Timber.tag("LogService").d("Saved image popup closed for ${savedImage?.uri}")
        activity.openDialogs.remove(activity.saveImageDialog)
        activity.saveImageDialog = null
    }
}

/**
 * Logs which screen started.
 */
suspend fun BaseActivity.startupTask() {
    Timber.tag("LogService").d("${javaClass.simpleName} created")
}

/**
 * Follows the image picked for a service: loading while it is prepared, then the screen of the
 * service (returnTo*), or the pick-failed dialog.
 */
suspend fun BaseActivity.mainTask() {
    viewModel.pickEventFlow.collect { event ->
        when (event) {
            FlowEvent.ProcessingPickImage -> showLoading()
            FlowEvent.ProcessPickCancelled -> dismissProgress()
            FlowEvent.ProcessPickFailed -> {
                dismissProgress()
                showErrorDialog(ErrorType.API, getString(R.string.picker_pick_failed)) {
                    it?.dismiss()
                    retryPick()
                }
            }
            else -> {
                dismissProgress()
                onImagePicked()
                when (event) {
                    FlowEvent.ProcessPickAnimeDone -> returnToAnime()
                    FlowEvent.ProcessPickEditor -> returnToEditor()
                    FlowEvent.ProcessPickEnhanceDone -> returnToEnhanceImage()
                    FlowEvent.ProcessPickProfilePhoto -> returnToPassportMaker()
                    FlowEvent.ProcessPickRemoveBackgroundDone -> returnToRemoveBackground()
                    FlowEvent.ProcessPickObjectRemovalDone -> returnToRemoveObject()
                    FlowEvent.ProcessPickRestorationDone -> returnToRestoration()
                    FlowEvent.ProcessPickRestyleDone -> returnToRestyle()
                    FlowEvent.ProcessPickSkyWizardDone -> returnToSkyWizard()
                    else -> Unit
                }
            }
        }
    }
}

/**
 * Keeps the pro status of this session in step with billing while the screen lives.
 */
suspend fun BaseActivity.sessionTask() {
    viewModel.checkSubscriptionStatus()
}

/**
 * Back to Home, closing the screens above it.
 */
suspend fun BaseActivity.goHomeCoroutine() {
    val intent = Intent(this, HomeActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    startActivity(intent)
}
