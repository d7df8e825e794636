/*
 * The screen that shows the picked photo with a chosen sky, the sky list, an effect panel, and
 * undo, redo, revert, save and back buttons. onCreate wires its views to the view model and to the
 * shared dispatchers. It then collects two flows while the screen is started. render redraws every
 * widget from each SkyWizardUiState, and handleError turns error events into an error dialog. The
 * view model owns all state, except loadingShown, which only tracks whether the progress dialog is
 * up.
 */
package ixvelio.app.remove.screen.skywizard

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.BaseActivity
import app.click.ConfirmClickListener
import app.dialog.ClickDispatcher
import app.dialog.NavClickListener
import app.removebg.editor.EditorTouchListener
import app.state.LoadingState
import app.state.UiState
import databinding.SkyWizardBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.click.ActionClickListener as RevertClickListener
import app.ui.listeners.ActionClickListener as RedoClickListener

/**
 * Sky wizard screen: the picked photo with the chosen sky, the sky list, an effect panel for the
 * chosen sky, and undo, redo, revert, save and back. The shared click dispatchers run the buttons
 * whose logic lives there (their default branch is this screen's).
 */
class SkyWizardActivity : BaseActivity() {

    companion object {
        // Read by the Java dispatchers; they carry no meaning.
        @JvmField
        val INIT_STATE = 0

        @JvmField
        val DEFAULT_FLAG = 0

        @JvmField
        val DEFAULT_INDEX = 0

        @JvmField
        val CLASS_INIT = 0

        // Past every numbered case of the dispatchers, so they take their sky wizard branch.
        private const val SKY_WIZARD = 100
    }

    /**
     * Set in onCreate before any listener or collector can read it.
     */
    lateinit var binding: SkyWizardBinding

    /**
     * Comes from Koin; it overrides BaseActivity's view model, so shared code reaches this one.
     */
    override val viewModel: SkyWizardViewModel by viewModel()

    private val controller = SkyBackgroundSelectionController()

    /**
     * Lets render call showLoading and dismissProgress only when loading starts or ends, not on
     * every state.
     */
    private var loadingShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SkyWizardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Callbacks are set before the controller is attached to the list.
        controller.setCallbacks(SkyWizardBackgroundListener(this))
        binding.rvSkies.setController(controller)

        binding.imageView.setOnTouchListener(EditorTouchListener(this, SKY_WIZARD))
        binding.back.setOnClickListener(NavClickListener(this, SKY_WIZARD))
        binding.undo.setOnClickListener { viewModel.undo() }
        binding.redo.setOnClickListener(RedoClickListener(this, SKY_WIZARD))
        binding.revert.setOnClickListener(RevertClickListener(this, SKY_WIZARD))
        binding.save.setOnClickListener(ConfirmClickListener(this, SKY_WIZARD))
        binding.btnRetry.setOnClickListener(ClickDispatcher(this, SKY_WIZARD))

        // render sets the slider value itself, which also fires this listener; fromUser keeps that
        // from writing back. A drag to 75 gives an intensity of 0.75.
        binding.filterSlider.addOnChangeListener { _, value, fromUser ->
            if (fromUser) viewModel.setIntensity(value / 100f)
        }
        // These indexes match the isSelected checks in render.
        binding.effectNone.setOnClickListener { viewModel.setFilter(0) }
        binding.effectWarm.setOnClickListener { viewModel.setFilter(1) }
        binding.effectCool.setOnClickListener { viewModel.setFilter(2) }

        // StateFlow replays its current value, so each restart of collection re-renders the latest
        // state.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { render(it) }
            }
        }
        // A second collector, so error events are handled even while the state collector is busy
        // rendering.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.processEventFlow.collect { handleError(it) }
            }
        }
    }

    private fun render(state: SkyWizardUiState) {
        (state.resultBitmap ?: state.originalBitmap)?.let { binding.imageView.setImageBitmap(it) }
        controller.setBackgrounds(state.backgrounds)
        controller.setSelectedItemId(state.selectedSkyUrl)
        controller.setLoading(state.isLoading)
        // The enabled state is read from the view model's stacks, not from the state. It only
        // refreshes when a state emission runs render.
        binding.undo.isEnabled = viewModel.undoStack.isNotEmpty()
        binding.redo.isEnabled = viewModel.redoStack.isNotEmpty()
        binding.undoLabel.isEnabled = binding.undo.isEnabled
        binding.redoLabel.isEnabled = binding.redo.isEnabled
        // Saving needs at least the photo, since requestSave falls back to it when there is no
        // result.
        binding.save.isEnabled = state.originalBitmap != null
        // Converts the 0 to 1 intensity to the slider's 0 to 100 range and clamps it, so 0.4 gives
        // 40 and 1.2 gives 100.
        binding.filterSlider.value = (state.intensity * 100f).coerceIn(0f, 100f)
        binding.effectNone.isSelected = state.filterIndex == 0
        binding.effectWarm.isSelected = state.filterIndex == 1
        binding.effectCool.isSelected = state.filterIndex == 2
        val loading = state.loadingState is LoadingState.ProgressLoading
        if (loading && !loadingShown) {
            showLoading("")
        } else if (!loading && loadingShown) {
            dismissProgress()
        }
        loadingShown = loading
        // onSavePopupShown clears the flag, so a later render, for example after a restart, does
        // not open the popup again.
        if (state.shouldShowSaveImagePopup) {
            showSavedImageDialog(state.savedImage, null, null)
            viewModel.onSavePopupShown()
        }
    }

    private fun handleError(state: UiState) {
        if (state !is UiState.Error) return
        // The retry button shows only for errors whose action is Retry.
        binding.btnRetry.visibility = if (state.action == SkyWizardViewModel.SkyAction.Retry) View.VISIBLE else View.GONE
        showErrorDialog(state.errorType, state.message) { dialog ->
            dialog?.dismiss()
            // Confirming a save error saves again. Any other action goes through the dispatcher as
            // if the retry button had been clicked.
            when (state.action) {
                SkyWizardViewModel.SkyAction.Save -> viewModel.requestSave()
                else -> {
                    ClickDispatcher(this, SKY_WIZARD).onClick(binding.btnRetry)
                }
            }
        }
    }

    /**
     * Opens the effect panel of the chosen sky.
     */
    fun onActiveEffectClicked() {
        binding.filterLayout.visibility = View.VISIBLE
    }

    fun hideFilterLayout() {
        binding.filterLayout.visibility = View.GONE
    }
}
