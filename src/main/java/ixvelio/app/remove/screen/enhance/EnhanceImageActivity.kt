/*
 * Runs the image-enhance screen. User actions (face strip, 2X/4X presets, result options, retry,
 * unlock and save) are sent down to EnhanceImageViewModel.select as state objects. The view
 * model's uiEvents, events, processEventFlow and loadingState flows are collected through
 * LifecycleFlowCollector and update the views, the error dialog and an upload-progress dialog.
 * Every premium purchase goes through one activity-result launcher created at construction. The
 * "snap_edit" SharedPreferences hold an open counter and a flag so that the model-selection
 * tutorial is shown only once.
 */
package ixvelio.app.remove.screen.enhance

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.InterstitialManager
import app.base.BaseActivity
import app.callbacks.DelegatingCallback
import app.dialog.ClickDispatcher2
import app.state.LoadingState
import app.ui.listeners.ActionClickListener2
import databinding.LoadingDialogBinding
import com.google.android.gms.internal.ads.u71
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import databinding.ActivityEnhanceImageBinding
import databinding.LayoutTutorialEnhanceBinding
import app.dialog.TierSelectionDialogFragment
import app.enhance.ui.EnhanceImageViewModel
import enhance.EnhanceUiEvent
import extensions.launchInViewLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.ui.LifecycleFlowCollector
import app.databinding.TutorialBinding
import app.enhance.ui.ObserveInLifecycleContinuation
import app.enhance.ui.SetupEventContinuation
import app.enhance.ui.SetupEventCoroutine
import app.enhance.ui.ShowEnhancingAdsCoroutine
import app.remoteconfig.RemoteConfigRepository
import app.state.UiState
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import state.ErrorType
import state.UiEvent

/**
 * The overriding callbacks below are how the face list, the before/after slider, the tier dialog
 * and the base class report back to this screen.
 */
class EnhanceImageActivity : BaseActivity(), FacesController.Listener, BeforeAfterImageSlider.SliderListener,
    TierSelectionDialogFragment.SelectionListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * onCreate fills this nullable holder, and binding is the non-null alias of the same object,
     * so reading binding before onCreate throws.
     */
    private var _binding: ActivityEnhanceImageBinding? = null

    lateinit var binding: ActivityEnhanceImageBinding

    /**
     * Stays null until the tutorial stub is inflated on first resume, and every use goes through
     * ?. so the tutorial methods do nothing when the stub was never inflated.
     */
    @JvmField
    var tutorialBinding: TutorialBinding? = null

    /**
     * Assigned in onCreate together with facesController, and both fields refer to the same
     * instance.
     */
    lateinit var faceController: FacesController

    /** The face list under the name the Java helpers read. */
    @JvmField
    var facesController: FacesController? = null

    /**
     * Resolved lazily by Koin on first access, which makes it usable in the click lambdas and
     * collectors set up in onCreate.
     */
    override val viewModel: EnhanceImageViewModel by viewModel()

    /**
     * Empty until onCreate, then holds tvResult1..tvResult3 in that order, so index 0 is
     * tvResult1.
     */
    var optionViews: List<TextView> = emptyList()

    /** The option buttons under the name the Java helpers read. */
    @JvmField
    var modelButtons: List<TextView> = emptyList()

    /**
     * Registered as a field so it exists before the activity starts. Only RESULT_OK from the
     * premium screen acts (DelegatingCallback: download, enhance again or the action button, by
     * source); cancelling does nothing.
     */
    @JvmField
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            DelegatingCallback(this, 1) as ActivityResultCallback<ActivityResult>)

    /** The premium launcher under the name the unlock banner uses. */
    @JvmField
    val premiumLauncher = resultLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be inflated and set before anything below reads binding.
        _binding = ActivityEnhanceImageBinding.inflate(layoutInflater)
        binding = _binding!!
        setContentView(binding.root)

        // The listener is attached before the controller is handed to rvFace, so the first face
        // events already reach this activity.
        faceController = FacesController(this)
        faceController.setListener(this)
        facesController = faceController

        binding.rvFace.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvFace.setController(faceController)

        binding.imgBack.setOnClickListener {
            onBackPressed()
        }

        binding.tvSave.setOnClickListener {
            app.dialog.NavClickListener(this, 4).onClick(it)
        }

        // The view model decides what a preset needs, and any premium prompt comes back as an
        // EnhancePremiumEvent handled in onUiEvent.
        binding.tvPreset2X.setOnClickListener {
            viewModel.select(
                EnhanceImageViewModel.EnhanceImageState.EnhanceImageZoom2XState()
            )
        }

        binding.tvPreset4X.setOnClickListener {
            viewModel.select(
                EnhanceImageViewModel.EnhanceImageState.EnhanceImageZoom4XState()
            )
        }

        optionViews = listOf(
            binding.tvResult1,
            binding.tvResult2,
            binding.tvResult3,
        )
        modelButtons = optionViews

        // Titles are 1-based: index 0 is formatted with 1, so the buttons are labelled with 1, 2
        // and 3.
        optionViews.forEachIndexed { index, textView ->
            textView.text =
                getString(R.string.editor_enhance_option_title, index + 1)
        }

        binding.tvUnlockPro.setOnClickListener {
            onUpgradeSelected()
        }
        binding.vUnlockPro.setOnClickListener(ActionClickListener2(this, 5))
        binding.actionButton.setOnClickListener(ClickDispatcher2(this, 5))
        // btnRetry becomes visible only through showErrorDialog on NETWORK or API errors, and the
        // error dialog's action also clicks it from code, so both routes select
        // EnhanceImageRetryState.
        binding.btnRetry.setOnClickListener {
            viewModel.select(
                EnhanceImageViewModel.EnhanceImageState.EnhanceImageRetryState
            )
        }

        // With the activity as listener, slider callbacks such as onImageClicked arrive here.
        binding.vSnapPad.listener = this

        // Each collector runs within this activity's lifecycle, and uiEvents are handed to
        // onUiEvent.
        LifecycleFlowCollector(this, viewModel.uiEvents.onEach {
            onUiEvent(it)
        }, ObserveInLifecycleContinuation(null))
        // Processing steps go to SetupEventContinuation; slider, faces and options follow the
        // view model's flows; errors open the error dialog, which shows Retry.
        LifecycleFlowCollector(this, viewModel.events.onEach {
            // A new SetupEventContinuation is built for each emission, its event set, and
            // invokeSuspend called directly with Unit.
            SetupEventContinuation(this, null).apply { event = it }.invokeSuspend(Unit)
        }, ObserveInLifecycleContinuation(null))
        // Only UiState.Error is acted on. Its dialog action dismisses the dialog, which may be
        // null, and then reuses the retry listener through performClick.
        LifecycleFlowCollector(this, viewModel.processEventFlow.onEach {
            if (it is UiState.Error) showErrorDialog(it.errorType, it.message) { dialog ->
                dialog?.dismiss()
                binding.btnRetry.performClick()
            }
        }, ObserveInLifecycleContinuation(null))
        // Upload progress (UploadProgressContinuation puts the percentage in ProgressLoading).
        LifecycleFlowCollector(this, viewModel.loadingState.onEach {
            // ProgressLoading's messageRes is passed on as the percentage to format, and Idle
            // closes the dialog.
            when (it) {
                is LoadingState.ProgressLoading -> showUploadProgress(it.messageRes)
                is LoadingState.Idle -> dismissProgress()
            }
        }, ObserveInLifecycleContinuation(null))
        lifecycleScope.launch {
            SetupEventCoroutine(this@EnhanceImageActivity).execute()
        }
        // Starts the screen in EnhanceImageDefaultState.
        lifecycleScope.launch {
            viewModel.select(
                EnhanceImageViewModel.EnhanceImageState.EnhanceImageDefaultState
            )
        }

        Firebase.analytics.logEvent("EDITOR_ENHANCE_LAUNCH") { }
        // Count how many times the enhance screen has been opened
        val totalOpenEnhanceCount = IxveLioApplication.instance()
            .getSharedPreferences("snap_edit", 0)
            .getInt("OPEN_ENHANCE_IMAGE_COUNT", 0) + 1
        IxveLioApplication.instance()
            .getSharedPreferences("snap_edit", 0)
            .edit()
            .putInt("OPEN_ENHANCE_IMAGE_COUNT", totalOpenEnhanceCount)
            .apply()

        // Waits until resumed so the overlay is inflated on a visible screen.
        // showSelectModelTutorial sets the flag, which skips this branch on later opens.
        lifecycleScope.launchWhenResumed {
            val tutorialShown = IxveLioApplication.instance()
                .getSharedPreferences("snap_edit", 0)
                .getBoolean("SHOWN_ENHANCE_MODELS_TUTORIAL", false)
            if (!tutorialShown) {
                tutorialBinding = LayoutTutorialEnhanceBinding.bind(binding.stubTutorial.inflate())
                showSelectModelTutorial()
            }
        }
    }

    /**
     * There are two independent checks: an EnhanceUiEvent may start the ad and loads its image,
     * and an EnhancePremiumEvent opens premium. The image load runs in viewModelScope on
     * Dispatchers.Default, so it follows the view model's lifetime, not the activity's, and runs
     * alongside the ad coroutine.
     */
    override fun onUiEvent(event: UiEvent) {
        val enhanceEvent = event as? EnhanceUiEvent
        if (enhanceEvent != null) {
            // Free users watch a rewarded ad while the image is enhanced.
            if (RemoteConfigRepository.isAdsEnabled) {
                lifecycleScope.launch { ShowEnhancingAdsCoroutine(this@EnhanceImageActivity).execute() }
            }
            viewModel.viewModelScope.launch(Dispatchers.Default) {
                viewModel.loadImage(enhanceEvent.image, false)
            }
        }
        (event as? EnhanceImageViewModel.EnhancePremiumEvent)?.let { openPremium(it.source) }
    }

    /**
     * 4x asked by a free user: open the premium screen; once bought, the action button enhances
     * again (DelegatingCallback, ClickDispatcher2).
     */
    private fun openPremium(source: String) {
        // This is the same intent as onUpgradeSelected, except that the source comes from the
        // event.
        val intent = Intent(this, PremiumPlanActivity::class.java)
        intent.putExtra("source", source)
        intent.putExtra("enable_popup", false)
        resultLauncher.launch(intent)
    }

    override fun showErrorDialog(
        errorType: ErrorType,
        message: String?,
        errorAction: ((Dialog?) -> Unit)?
    ) {
        // The base dialog is shown first. Only NETWORK and API reveal btnRetry, and other types
        // leave its visibility unchanged.
        super.showErrorDialog(errorType, message, errorAction)

        when (errorType) {
            ErrorType.NETWORK, ErrorType.API -> {
                binding.btnRetry.visibility = View.VISIBLE
            }

            else -> {
            }
        }
    }

    override fun returnToEnhanceImage() {
        super.returnToEnhanceImage()

        // All options are enabled and then only the first is disabled. With an empty list,
        // firstOrNull skips that step.
        optionViews.forEach { it.isEnabled = true }
        optionViews.firstOrNull()?.isEnabled = false
        viewModel.viewModelScope.launch {
            viewModel.loadResults()
        }
    }

    override fun onImageClicked() {
        // The pad's zoom is reset before the saved state is selected.
        binding.vSnapPad.resetZoom = true
        viewModel.select(
            EnhanceImageViewModel.EnhanceImageState.EnhanceImageSavedState
        )
    }

    override fun onFaceSelected(index: Int) {
        // The index reported by FacesController is passed unchanged into EnhanceImageModelState.
        binding.vSnapPad.resetZoom = true
        viewModel.select(
            EnhanceImageViewModel.EnhanceImageState.EnhanceImageModelState(index)
        )
    }

    override fun onDismissed() {
        // Deferred until resumed. The interstitial is requested before save, and whether save
        // waits for the ad depends on whether showInterstitial suspends.
        lifecycleScope.launchWhenResumed {
            InterstitialManager.showInterstitial("INT_Save_Enhance", false)

            viewModel.save()
        }
    }

    override fun onFaceClicked() {
        binding.vUnlockPro.isVisible = true
        // Each click shows the banner, and the block given to launchInViewLifecycle with 5000L
        // hides it again after that delay.
        binding.vUnlockPro.launchInViewLifecycle(5000L) {
            binding.vUnlockPro.isVisible = false
        }
    }

    override fun onImageUnavailable() {
        // Deferred until resumed. It is reported as an API error with no action, so the override
        // above still reveals Retry.
        lifecycleScope.launchWhenResumed {
            run {
                showErrorDialog(
                    errorType = ErrorType.API,
                    message = null,
                    errorAction = null
                )
            }
        }
    }

    override fun onUpgradeSelected() {
        val intent = Intent(this, PremiumPlanActivity::class.java)
        // Uses a fixed source, while openPremium passes the one carried by the event. Both use
        // resultLauncher, so a successful purchase is handled by DelegatingCallback.
        intent.putExtra("source", "select_enhance_download_popup")
        intent.putExtra("enable_popup", false)

        resultLauncher.launch(intent)
    }

    override fun onBackPressed() {
        // Logged on every press, including presses that only open the confirm dialog.
        Firebase.analytics.logEvent("EDITOR_ENHANCE_CLICK_BACK") { }

        // Confirming finishes the activity, and cancelling leaves the screen as it is.
        if (viewModel.shouldConfirmBack) {
            val backMessage = getString(R.string.popup_back_body)
            showConfirmDialog(
                message = backMessage,
                confirmCallback = {
                    finish()
                },
                cancelCallback = { }
            )
        } else {
            super.onBackPressed()
        }
    }

    /** The loading dialog with the upload's percentage; an open one only changes its text. */
    private fun showUploadProgress(percent: Int) {
        val text = getString(R.string.enhance_upload_progress, percent)
        // The open dialog is reused only if it exists, is added and its binding value is a
        // LoadingDialogBinding; otherwise showLoading creates one. For example, 40 followed by 60
        // updates a single dialog's text.
        val shown = progressDialog?.takeIf { it.isAdded }?.binding?.value as? LoadingDialogBinding
        if (shown == null) {
            showLoading(text)
        } else {
            shown.vContent.text = text
            shown.vContent.isVisible = true
        }
    }

    /** showSelectModelTutorial under the name the Java helpers call. */
    fun showModelSelectTutorial() = showSelectModelTutorial()

    /** Same as dismissProgress, under the name the Java helpers call. */
    fun hideLoading() = dismissProgress()

    private fun showSelectModelTutorial() {
        // The flag is saved before anything is shown, so a tutorial left partway through does not
        // come back on later opens.
        IxveLioApplication.instance()
            .getSharedPreferences("snap_edit", 0)
            .edit()
            .putBoolean("SHOWN_ENHANCE_MODELS_TUTORIAL", true)
            .apply()

        Firebase.analytics.logEvent("TUTORIAL_VIEW_SELECT_MODEL_LAUNCH") { }

        tutorialBinding?.tvOption1?.text =
            getString(R.string.editor_enhance_option_title, 1)
        tutorialBinding?.tvOption2?.text =
            getString(R.string.editor_enhance_option_title, 2)
        tutorialBinding?.tvOption3?.text =
            getString(R.string.editor_enhance_option_title, 3)

        // The overlay's buttons select results 0, 1 and 2, which are 0-based, while their titles
        // show 1, 2 and 3.
        tutorialBinding?.tvOption1?.setOnClickListener {
            viewModel.select(
                EnhanceImageViewModel.EnhanceImageState.EnhanceImageSelectResultState(
                    0
                )
            )
        }
        tutorialBinding?.tvOption2?.setOnClickListener {
            viewModel.select(
                EnhanceImageViewModel.EnhanceImageState.EnhanceImageSelectResultState(
                    1
                )
            )
        }
        tutorialBinding?.tvOption3?.setOnClickListener {
            viewModel.select(
                EnhanceImageViewModel.EnhanceImageState.EnhanceImageSelectResultState(
                    2
                )
            )
        }

        // Switches the overlay from its intro group to the model-selection group.
        tutorialBinding?.groupSelectModel?.isVisible = true
        tutorialBinding?.groupIntro?.isGone = true

        tutorialBinding?.btnNext?.let {
            // Re-anchors btnNext above line2, aligned to its start with a margin_2 inset, and a
            // bias of 0 pins it to the start side.
            val lp = it.layoutParams as ConstraintLayout.LayoutParams
            lp.bottomToTop = R.id.line2
            lp.startToStart = R.id.line2
            lp.setMarginStart(resources.getDimensionPixelSize(R.dimen.margin_2))
            lp.horizontalBias = 0.0f
            it.layoutParams = lp
        }

        tutorialBinding?.tvDescription?.setText(R.string.tutorial_enhance_button_select_model)
        tutorialBinding?.btnNext?.setText(R.string.common_finish)
        // Both the finish button and a tap anywhere on the overlay close it.
        tutorialBinding?.btnNext?.setOnClickListener {
            hideTutorial()
        }
        tutorialBinding?.root?.setOnClickListener {
            hideTutorial()
        }
    }

    /** hideTutorial under the names the tutorial buttons call. */
    fun hideBeforeAfterTutorial() = hideTutorial()

    fun hideTutorialOverlay() = hideTutorial()

    fun dismissSelectModelTutorial() = hideTutorial()

    /**
     * The overlay is only hidden, not removed, so tutorialBinding stays set after this call.
     */
    private fun hideTutorial() {
        tutorialBinding?.root?.isVisible = false
        u71.c(this, android.R.color.transparent, true)
    }
}
