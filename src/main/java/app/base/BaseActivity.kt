/*
 * Shared base for the app's screens. It connects a Koin view model's loading-state and UI-event
 * flows to a loading dialog and the onUiEvent hook, and keeps the dialogs it shows in openDialogs
 * so a new one can first close the rest. Its saved-image dialog drives a "new image" loop: it sets
 * isPick, opens the image picker through a launcher chosen for the screen, and that launcher's
 * callback calls returnServiceResult. That call either starts the chosen service screen or hands
 * the service name back to the caller. onCreate starts startupTask, mainTask and sessionTask,
 * reads the sample flag and may show an update dialog from remote config; onPause and onResume
 * forward to IronSource.
 */
package app.base

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.Analytics
import app.dialog.CommonDialogFragment
import app.dialog.ConfirmDialogFragment
import app.dialog.ErrorPopupDialog
import app.dialog.LoadingDialog
import app.dialog.ScreenFragment
import app.dialog.SelectionListener
import app.dialog.ShareDialogFragment
import app.logger.AppLogger
import app.model.SavedImage
import app.remoteconfig.RemoteConfigRepository
import app.remoteconfig.ShareConfig
import app.state.ErrorType
import app.state.LoadingState
import app.state.UiEvent
import app.support.orFalse
import app.support.vibrate
import com.ironsource.mediationsdk.IronSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity
import ixvelio.app.remove.screen.editor.RemoveObjectActivity
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.home.HomeActivity
import ixvelio.app.remove.screen.photoeditor.EditorActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoActivity
import ixvelio.app.remove.screen.removebg.RemoveBackgroundActivity
import ixvelio.app.remove.screen.restore.RestorationActivity
import ixvelio.app.remove.screen.restyle.RestyleActivity
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity

/**
 * Open so each screen can swap in its own view model and override the hooks. The dialog helpers
 * and pick launchers here are shared by every screen.
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * Open so a subclass can supply its own view model. observeLoadingState collects from
     * whichever one is in place, and Koin resolves it lazily on first access.
     */
    open val viewModel: BaseViewModel by viewModel()

    /**
     * Holds the most recent loading dialog. dismissProgress closes only this one, while
     * dismissDialogs closes it together with every other tracked dialog.
     */
    var progressDialog: LoadingDialog? = null
    /**
     * The confirm, notice, loading and saved-image helpers add to this list; showErrorDialog and
     * the update dialogs in onCreate do not. Entries are nullable because they come from nullable
     * fields. Nothing deduplicates the list, and only dismissDialogs empties it.
     */
    val openDialogs: ArrayList<DialogFragment?> = ArrayList()

    /**
     * Read from ARG_IS_SAMPLE_IMAGE in onCreate. launchServiceActivity passes it on to every
     * service screen it starts except the anime effect screen.
     */
    var isSampleImage = false

    /**
     * Reset to false each time showSavedImageDialog runs, and set true by that dialog's "new
     * image" action. While it is true, the returnTo* methods act and onClose skips the share
     * prompt. Nothing here clears it after a cancelled pick.
     */
    var isPick = false

    /**
     * Builds a ConfirmDialogFragment from the given texts and callbacks and keeps it in
     * confirmDialog and openDialogs. It neither checks the lifecycle nor closes open dialogs
     * first, so it can stack on top of them. okText defaults to the literal "OK", while cancelText
     * comes from resources.
     */
    fun showConfirmDialog(
        title: String = "",
        message: String?,
        cancelText: String = getString(R.string.common_cancel),
        okText: String = "OK",
        confirmCallback: () -> Unit,
        cancelCallback: (() -> Unit)? = null
    ) {
        confirmDialog = ConfirmDialogFragment().apply {
            this.title = title
            this.content = message
            this.cancelText = cancelText
            this.confirmText = okText
            this.onConfirm = confirmCallback
            this.onCancel = cancelCallback
        }
        // The empty tag means the dialog can't usefully be found by tag later, so openDialogs is
        // how it gets closed.
        confirmDialog?.show(supportFragmentManager, "")
        openDialogs.add(confirmDialog)
    }

    /**
     * Default does nothing. It is called on the main thread for each uiEventFlow item while the
     * screen is at least STARTED.
     */
    open fun onUiEvent(event: UiEvent) {

    }

    /**
     * Null entries are skipped. Clearing the list afterwards means a dialog closed here is not
     * dismissed again by a later call.
     */
    fun dismissDialogs() {
        // A copy: a dialog's dismiss callback may take it off the list (SaveImageDismissAction).
        for (i in openDialogs.toList()) {
            i?.dismiss()
        }
        openDialogs.clear()
    }

    /**
     * Leaves progressDialog set and still listed in openDialogs.
     */
    fun dismissProgress() {
        progressDialog?.dismiss()
    }

    // The loading dialog under the names the edit-background screen's loading tasks call.
    fun showLoadingDialog(withTitle: String) = showLoading(withTitle)

    /**
     * Matches showLoadingDialog: it closes only the loading dialog, not the other tracked ones.
     */
    fun hideLoadingDialog() = dismissProgress()

    /**
     * Called once from onCreate; an override that skips super loses both collectors.
     * repeatOnLifecycle cancels both child coroutines when the screen falls below STARTED and
     * starts them again on its return.
     */
    open fun observeLoadingState() {
        lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    // Idle closes only the progress dialog. Loading and ProgressLoading both go
                    // through showLoading, which first closes every tracked dialog, so a loading
                    // state also closes an open confirm or saved-image dialog. For example,
                    // ProgressLoading(messageRes) shows that string as the title, while Loading
                    // shows an empty title.
                    viewModel.imageStateFlow.collect { state ->
                        when (state) {
                            is LoadingState.Idle -> dismissProgress()
                            is LoadingState.Loading -> showLoading()
                            is LoadingState.ProgressLoading -> showLoading(
                                getString(state.messageRes)
                            )
                        }
                    }
                }

                // Events the view model hands to this screen (BaseViewModel.uiEventFlow).
                launch {
                    viewModel.uiEventFlow.collect { onUiEvent(it) }
                }
            }
        }
    }

    /**
     * Hook with no default behaviour.
     */
    open fun onImagePicked() {}

    /** The pick-failed dialog's Retry (mainTask); the picker prepares its photo again. */
    open fun retryPick() {}

    /**
     * Runs 200 ms after onCreate, and only when no update dialog was shown there.
     */
    open fun onDelayFinished() {}

    /**
     * The returnTo* methods share one pattern. Each acts only while isPick is set and the screen
     * is not already the target service; it then reports the service and finishes. For example, on
     * EditorActivity with isPick true this reports "anime" and closes, while on
     * AnimeResultActivity it does nothing.
     */
    open fun returnToAnime() {
        if (isPick && this !is AnimeResultActivity) {
            returnServiceResult("anime")
            finish()
        }
    }

    open fun returnToRemoveObject() {
        if (isPick && this !is RemoveObjectActivity) {
            // Only this variant closes the tracked dialogs before reporting.
            dismissDialogs()
            returnServiceResult("remove_object")
            finish()
        }
    }

    open fun returnToRemoveBackground() {
        if (isPick && this !is RemoveBackgroundActivity) {
            returnServiceResult("remove_background")
            finish()
        }
    }

    open fun returnToSkyWizard() {
        if (isPick && this !is SkyWizardActivity) {
            returnServiceResult("sky_wizard")
            finish()
        }
    }

    /**
     * If this screen was launched with ARG_PICKER_IS_CLOSED, it starts the service itself and
     * finishes. Otherwise it sets RESULT_OK with EXTRA_NEW_SERVICE for its caller and does not
     * finish, leaving that to the caller. For example, a screen opened by launchServiceActivity
     * has the flag, so returnServiceResult("editor") starts EditorActivity directly.
     */
    fun returnServiceResult(type: String) {
        val isPickerClosed = intent.getBooleanExtra("ARG_PICKER_IS_CLOSED", false)
        if (isPickerClosed) {
            launchServiceActivity(type)
            finish()
        } else {
            setResult(
                RESULT_OK, Intent().apply {
                    putExtra("EXTRA_NEW_SERVICE", type)
                })
        }
    }

    /**
     * Maps a service name to its screen. Anime gets extra_is_photo_selected and neither of the
     * other flags. Every other screen gets this screen's sample flag and ARG_PICKER_IS_CLOSED
     * true, so it too takes the direct-launch path of returnServiceResult. Unknown names such as
     * "one_touch" start nothing.
     */
    fun launchServiceActivity(service: String) {
        when (service) {
            "anime" -> {
                val intent = Intent(this, EffectSelectionActivity::class.java)
                intent.putExtra("extra_is_photo_selected", true)
                startActivity(intent)
            }
            "remove_background" -> {
                val intent = Intent(this, RemoveBackgroundActivity::class.java)
                intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
                intent.putExtra("ARG_PICKER_IS_CLOSED", true)
                startActivity(intent)
            }
            "passport_maker" -> {
                val intent = Intent(this, ProfilePhotoActivity::class.java)
                intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
                intent.putExtra("ARG_PICKER_IS_CLOSED", true)
                startActivity(intent)
            }
            "editor" -> {
                val intent = Intent(this, EditorActivity::class.java)
                intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
                intent.putExtra("ARG_PICKER_IS_CLOSED", true)
                startActivity(intent)
            }
            "enhance_image" -> {
                val intent = Intent(this, EnhanceImageActivity::class.java)
                intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
                intent.putExtra("ARG_PICKER_IS_CLOSED", true)
                startActivity(intent)
            }
            "restoration" -> {
                val intent = Intent(this, RestorationActivity::class.java)
                intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
                intent.putExtra("ARG_PICKER_IS_CLOSED", true)
                startActivity(intent)
            }
            "restyle" -> {
                val intent = Intent(this, RestyleActivity::class.java)
                intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
                intent.putExtra("ARG_PICKER_IS_CLOSED", true)
                startActivity(intent)
            }
            "sky_wizard" -> {
                val intent = Intent(this, SkyWizardActivity::class.java)
                intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
                intent.putExtra("ARG_PICKER_IS_CLOSED", true)
                startActivity(intent)
            }
            "remove_object" -> {
                val intent = Intent(this, RemoveObjectActivity::class.java)
                intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
                intent.putExtra("ARG_PICKER_IS_CLOSED", true)
                startActivity(intent)
            }
        }
    }

    /**
     * A later setResult before finishing replaces this result, for example the EXTRA_NEW_SERVICE
     * result set after a successful pick.
     */
    fun setCloseResult() {
        setResult(
            RESULT_OK,
            Intent().apply { putExtra("extra_close", true) })
    }

    /**
     * The launchers are property initializers, so they register while the activity is constructed,
     * as the Activity Result API requires. On RESULT_OK the screen finishes, and reports the
     * service only when result data is present. A cancelled pick leaves the screen open but closes
     * every tracked dialog, including the saved-image dialog.
     */
    val pickRemoveObjectImage = registerForActivityResult(StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            val newIntent = it.data
            if (newIntent != null) {
                returnServiceResult("remove_object")
            }
            finish()
        }
        dismissDialogs()
    }

    /**
     * Same flow as the others, reporting "enhance_image".
     */
    val pickEnhancedImage = registerForActivityResult(StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            val newIntent = it.data
            if (newIntent != null) {
                returnServiceResult("enhance_image")
            }
            finish()
        }
        dismissDialogs()
    }

    /**
     * Used from EditorActivity; reports "editor".
     */
    val pickColorImage = registerForActivityResult(StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            val newIntent = it.data
            if (newIntent != null) {
                returnServiceResult("editor")
            }
            finish()
        }
        dismissDialogs()
    }

    /**
     * Same flow, reporting "anime".
     */
    val pickAnimeImage = registerForActivityResult(StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            val newIntent = it.data
            if (newIntent != null) {
                returnServiceResult("anime")
            }
            finish()
        }
        dismissDialogs()
    }

    /**
     * Same flow, reporting "remove_background".
     */
    val pickBackgroundRemoveImage = registerForActivityResult(StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            val newIntent = it.data
            if (newIntent != null) {
                returnServiceResult("remove_background")
            }
            finish()
        }
        dismissDialogs()
    }

    /**
     * Same flow, reporting "sky_wizard".
     */
    val pickSkyWizardImage = registerForActivityResult(StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            val newIntent = it.data
            if (newIntent != null) {
                returnServiceResult("sky_wizard")
            }
            finish()
        }
        dismissDialogs()
    }

    open fun returnToEditor() {
        if (isPick && this !is EditorActivity) {
            returnServiceResult("editor")
            finish()
        }
    }

    open fun returnToPassportMaker() {
        if (isPick && this !is ProfilePhotoActivity) {
            returnServiceResult("passport_maker")
            finish()
        }
    }

    open fun returnToRestoration() {
        if (isPick && this !is RestorationActivity) {
            returnServiceResult("restoration")
            finish()
        }
    }

    open fun returnToRestyle() {
        if (isPick && this !is RestyleActivity) {
            returnServiceResult("restyle")
            finish()
        }
    }

    open fun returnToEnhanceImage() {
        if (isPick && this !is EnhanceImageActivity) {
            returnServiceResult("enhance_image")
            finish()
        }
    }

    /**
     * The fallback launcher, used by any screen that onNewImage does not match; it reports
     * "restyle".
     */
    private val pickSource = registerForActivityResult(StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            val newIntent = it.data
            if (newIntent != null) {
                returnServiceResult("restyle")
            }
            finish()
        }
        dismissDialogs()
    }

    /**
     * Shared by both notice variants; each call replaces the reference.
     */
    var noticeDialog: ErrorPopupDialog? = null
    var confirmDialog: ConfirmDialogFragment? = null

    /**
     * Returns silently unless the screen is at least STARTED, so no dialog is shown while it is
     * stopped. It closes the tracked dialogs, then differs from showSecondaryNoticeDialog only in
     * passing errorType 2.
     */
    fun showNoticeDialog() {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        dismissDialogs()
        noticeDialog = ErrorPopupDialog().apply {
            this.errorType = 2
        }
        noticeDialog?.show(supportFragmentManager, "")
        openDialogs.add(noticeDialog)
    }

    /**
     * Same as showNoticeDialog, but passes errorType 1.
     */
    fun showSecondaryNoticeDialog() {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        dismissDialogs()
        noticeDialog = ErrorPopupDialog().apply {
            this.errorType = 1
        }
        noticeDialog?.show(supportFragmentManager, "")
        openDialogs.add(noticeDialog)
    }

    /**
     * Parallel when expressions map the error type to a title, body, icon and two button labels.
     * NETWORK and API get Retry and OK. SERVER_OUTAGE gets OK, whose click finishes the screen,
     * and a secondary label from R.string.empty. The dialog is not tracked and has no lifecycle
     * check, so dismissDialogs and showLoading leave it open.
     */
    open fun showErrorDialog(
        errorType: ErrorType,
        message: String?,
        onPrimaryClick: ((Dialog?) -> Unit)?
    ) {
        val titleRes = when (errorType) {
            ErrorType.NETWORK -> R.string.popup_error_no_connection_title
            ErrorType.API -> R.string.popup_error_unknown_title
            ErrorType.SERVER_OUTAGE -> R.string.popup_error_timeout_title
        }
        val bodyRes = when (errorType) {
            ErrorType.NETWORK -> R.string.popup_error_no_connection_body
            ErrorType.API -> R.string.popup_error_unknown_body
            ErrorType.SERVER_OUTAGE -> R.string.popup_error_timeout_body
        }
        val iconRes = when (errorType) {
            ErrorType.NETWORK -> R.drawable.ic_connection_lost
            ErrorType.API -> R.drawable.ic_connectivity_error
            ErrorType.SERVER_OUTAGE -> R.drawable.ic_server_outage
        }
        val alternativeRes = when (errorType) {
            ErrorType.NETWORK -> R.string.common_retry
            ErrorType.API -> R.string.common_retry
            ErrorType.SERVER_OUTAGE -> R.string.common_ok
        }
        val declineRes = when (errorType) {
            ErrorType.NETWORK -> R.string.common_ok
            ErrorType.API -> R.string.common_ok
            ErrorType.SERVER_OUTAGE -> R.string.empty
        }
        val title = getString(titleRes)
        // A non-null message replaces only the body; the title always comes from the error type.
        val body = message ?: getString(bodyRes)

        val positiveListener = object : SelectionListener {
            override fun onClick(dialogFragment: Dialog?) {
                when (errorType) {
                    ErrorType.API, ErrorType.NETWORK -> {
                        // The dialog is not dismissed here; onPrimaryClick receives it, so the
                        // caller decides whether to close it or retry with it open.
                        onPrimaryClick?.invoke(dialogFragment)
                    }
                    ErrorType.SERVER_OUTAGE -> {
                        finish()
                    }
                    else -> {
                        dialogFragment?.dismiss()
                    }
                }
            }

            override fun getLabel(): String {
                return getString(alternativeRes)
            }
        }
        val negativeListener = object : SelectionListener {
            override fun onClick(dialogFragment: Dialog?) {
                dialogFragment?.dismiss()
            }

            override fun getLabel(): String {
                return getString(declineRes)
            }
        }

        val dialog = CommonDialogFragment()
        dialog.title = title
        dialog.message = body
        dialog.title = title
        dialog.positiveListener = positiveListener
        dialog.negativeListener = negativeListener
        // Back and outside taps can't close it; only its buttons can.
        dialog.isCancelable = false
        dialog.iconRes = iconRes
        dialog.textGravity = Gravity.CENTER
        dialog.onCleared = null
        dialog.show(supportFragmentManager, null)

    }

    /**
     * No-op unless the screen is at least STARTED. The flow collector already runs only then, so
     * this guard matters for direct calls such as showLoadingDialog.
     */
    fun showLoading(withTitle: String = "") {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        showProgressDialog(withTitle)
    }

    /**
     * Closes every tracked dialog, then shows a fresh LoadingDialog that gets its title through
     * the "dialog_title" argument. There is no lifecycle check here, unlike showLoading.
     */
    fun showProgressDialog(withTitle: String) {
        dismissDialogs()
        progressDialog = LoadingDialog().apply {
            val bundle = Bundle()
            bundle.putString("dialog_title", withTitle)
            arguments = bundle
        }
        progressDialog?.show(supportFragmentManager, "LoadingDialogFragment")
        openDialogs.add(progressDialog)
    }

    var saveImageDialog: ScreenFragment? = null

    /**
     * Returns silently unless the screen is at least STARTED. Otherwise it vibrates and logs the
     * launch with the session and image ids, using empty strings for null. It resets isPick and
     * builds the screen dialog, then attaches its callbacks after show(). It does not close the
     * tracked dialogs first.
     */
    fun showSavedImageDialog(
        savedImage: SavedImage?,
        sessionId: String?,
        requestId: String?
    ) {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        vibrate()
        val bundle = Bundle()
        bundle.putString("session_id", sessionId.orEmpty())
        bundle.putString("image_id", requestId.orEmpty())
        Analytics.instance().logEvent("POPUP_SAVED_IMAGE_LAUNCH", bundle)

        isPick = false
        saveImageDialog = ScreenFragment().apply {
            this.uri = savedImage?.uri
            this.showShare = ShareConfig().isEnabledFor(savedImage?.uri)
            // The service types follow the screen's class; RemoveObjectActivity lists two. Any
            // class not named here, HomeActivity included, falls back to "restyle".
            this.serviceTypes = when (this@BaseActivity) {
                is RemoveObjectActivity -> listOf("remove_object", "one_touch")
                is EnhanceImageActivity -> listOf("enhance_image")
                is AnimeResultActivity -> listOf("anime")
                is RemoveBackgroundActivity -> listOf("remove_background")
                is SkyWizardActivity -> listOf("sky_wizard")
                is EditorActivity -> listOf("editor")
                is ProfilePhotoActivity -> listOf("passport_maker")
                else -> listOf("restyle")
            }
        }
        saveImageDialog?.show(supportFragmentManager, "")
        // The SaveImageDismissAction holds the saved image and this screen. Per the note in
        // dismissDialogs, it may take this dialog off openDialogs.
        saveImageDialog?.onCleared = SaveImageDismissAction(savedImage, this)
        // isPick is set before the picker starts, so onClose skips the share prompt and the
        // returnTo* methods act. The screen reports extra_close and waits for the pick.
        saveImageDialog?.onNewImage = {
            val bundle = Bundle()
            bundle.putString("session_id", sessionId.orEmpty())
            bundle.putString("image_id", requestId.orEmpty())
            Analytics.instance().logEvent("POPUP_SAVED_IMAGE_CLICK_NEW_IMAGE", bundle)

            isPick = true
            when (this@BaseActivity) {
                is RemoveObjectActivity -> {
                    // Each branch pairs the picker's service name with the launcher that reports
                    // that same name back. Changing only one side would send the user to a
                    // different service. For example, SkyWizardActivity opens the picker with
                    // "sky_wizard", and pickSkyWizardImage returns "sky_wizard".
                    val intent =
                        ImagePickerActivity.createIntent(this@BaseActivity, "remove_object")
                    pickRemoveObjectImage.launch(intent)
                }
                is EnhanceImageActivity -> {
                    val intent =
                        ImagePickerActivity.createIntent(this@BaseActivity, "enhance_image")
                    pickEnhancedImage.launch(intent)
                }
                is RemoveBackgroundActivity -> {
                    val intent =
                        ImagePickerActivity.createIntent(this@BaseActivity, "remove_background")
                    pickBackgroundRemoveImage.launch(intent)
                }
                is SkyWizardActivity -> {
                    val intent =
                        ImagePickerActivity.createIntent(this@BaseActivity, "sky_wizard")
                    pickSkyWizardImage.launch(intent)
                }
                is AnimeResultActivity -> {
                    val intent = ImagePickerActivity.createIntent(this@BaseActivity, "anime")
                    pickAnimeImage.launch(intent)
                }
                is EditorActivity -> {
                    val intent = ImagePickerActivity.createIntent(this@BaseActivity, "editor")
                    pickColorImage.launch(intent)
                }
                else -> {
                    val intent = ImagePickerActivity.createIntent(this@BaseActivity, "restyle")
                    pickSource.launch(intent)
                }
            }
            // The screen stays until the pick comes back; its result callback opens the service.
            setCloseResult()
        }
        // Logs the click, then shares the saved image; shareImage does nothing for a null uri.
        saveImageDialog?.onShare = {
            val bundle = Bundle()
            bundle.putString("session_id", sessionId.orEmpty())
            bundle.putString("image_id", requestId.orEmpty())
            Analytics.instance().logEvent("POPUP_SAVED_IMAGE_CLICK_SHARE", bundle)
            shareImage(savedImage?.uri)
        }
        // launchWhenStarted runs goHomeCoroutine only while the screen is at least STARTED, and
        // lifecycleScope cancels it on destroy. finish() follows right away, with extra_close as
        // the result.
        saveImageDialog?.onGoHome = {
            val bundle = Bundle()
            bundle.putString("session_id", sessionId.orEmpty())
            bundle.putString("image_id", requestId.orEmpty())
            Analytics.instance().logEvent("POPUP_SAVED_IMAGE_CLICK_GO_HOME", bundle)
            lifecycleScope.launchWhenStarted {
                goHomeCoroutine()
            }
            setCloseResult()
            finish()
        }
        // When not picking, the share prompt shows only if the "submitted_sharing" preference in
        // "snap_edit" is false and the other flag tested here is false. Setting that flag to true
        // after showing the prompt stops this code from offering it again while the flag stays
        // true.
        saveImageDialog?.onClose = {
            val bundle = Bundle()
            bundle.putString("session_id", sessionId.orEmpty())
            bundle.putString("image_id", requestId.orEmpty())
            Analytics.instance().logEvent("POPUP_SAVED_IMAGE_CLICK_CLOSE", bundle)

            if (!isPick) {
                val hasSubmitSharing = IxveLioApplication.instance
                    .getSharedPreferences("snap_edit", 0)
                    .getBoolean("submitted_sharing", false)
                // the share prompt is offered only while the flag is still unset
                if (!hasSubmitSharing && !androidx.navigation.y_2.l) {
                    ShareDialogFragment().apply {
                        this.didPopup = SharePromptDismissal.DISMISS
                    }.show(supportFragmentManager, "")
                    androidx.navigation.y_2.l = true
                }
            }
        }
        // Tracked so that showLoading and any other dismissDialogs call close it.
        openDialogs.add(saveImageDialog)
    }

    fun shareImage(uri: Uri?) {
        if (uri == null) {
            return
        }
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.type = "image/*"
        startActivity(Intent.createChooser(shareIntent, null))
    }

    /**
     * The three tasks run in lifecycleScope, so they are cancelled when the screen is destroyed.
     * observeLoadingState starts its collectors before the sample flag and remote config are read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch { this@BaseActivity.startupTask() }
        lifecycleScope.launch(Dispatchers.Main) { this@BaseActivity.mainTask() }
        lifecycleScope.launch(Dispatchers.Main) { this@BaseActivity.sessionTask() }
        observeLoadingState()

        // orFalse turns a missing intent or extra into false.
        isSampleImage = intent?.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false).orFalse()

        val config = RemoteConfigRepository.versionConfig
        // A forced update takes precedence and applies to every screen. The dialog can't be
        // cancelled and has no negative button, so it stays up until ForceUpdateListener handles
        // the tap, and onDelayFinished is never scheduled.
        if (config != null && (RemoteConfigRepository.versionConfig?.isForceUpdate).orFalse()) {
            val title = config.title ?: getString(R.string.popup_force_update_title)
            val message = config.message ?: getString(R.string.popup_force_update_body)
            val link = config.url

            val dialog = CommonDialogFragment()
            dialog.title = title
            dialog.message = message
            dialog.title = title
            dialog.positiveListener = ForceUpdateListener(this, link)
            dialog.negativeListener = null
            dialog.isCancelable = false
            dialog.iconRes = null
            dialog.textGravity = Gravity.START
            dialog.onCleared = null
            dialog.show(supportFragmentManager, null)
        } else if (config != null && (RemoteConfigRepository.versionConfig?.isNewUpdate).orFalse() && this is HomeActivity) {
            val title = config.title ?: getString(R.string.popup_update_available_title)
            val message = config.message
                ?: HtmlCompat.fromHtml(
                    getString(
                        R.string.popup_update_available_body,
                        RemoteConfigRepository.fetchConfig.latestAppVersion.orEmpty()
                    ),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            val link = config.url

            val dialog = CommonDialogFragment()
            dialog.title = title
            dialog.message = message
            dialog.title = title
            dialog.positiveListener = UpdateNowListener(this, link)
            dialog.negativeListener = UpdateLaterListener(this)
            dialog.isCancelable = true
            dialog.iconRes = null
            dialog.textGravity = Gravity.START
            dialog.onCleared = UpdateDialogClearedListener(this)
            dialog.show(supportFragmentManager, null)
        } else {
            // lifecycle.coroutineScope is the same scope as lifecycleScope. If the screen is
            // destroyed within 200 ms, the delay is cancelled and onDelayFinished never runs.
            lifecycle.coroutineScope.launch(Dispatchers.Main) {
                delay(200L)
                onDelayFinished()
            }
        }
    }

    /**
     * Exceptions from IronSource are logged and not rethrown, so an SDK failure does not interrupt
     * the lifecycle callback.
     */
    override fun onPause() {
        super.onPause()
        try {
            IronSource.onPause(this)
        } catch (ex: Exception) {
            AppLogger.logger.logException(ex)
        }
    }

    /**
     * Mirrors onPause: the IronSource call is wrapped and any exception is logged.
     */
    override fun onResume() {
        super.onResume()
        try {
            IronSource.onResume(this)
        } catch (ex: Exception) {
            AppLogger.logger.logException(ex)
        }
    }

}
