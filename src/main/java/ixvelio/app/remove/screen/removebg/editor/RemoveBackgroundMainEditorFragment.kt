/*
 * Runs the background-removal editor screen: it inflates the editor layout, wires buttons, tabs,
 * slider and brush view to the editor view model, and turns event flows from both view models back
 * into view work. In onCreate it copies removeBackgroundViewModel's uiStateFlow into
 * mainViewModel. It picks one of three cases: add a history snapshot, clear history, or plain
 * bitmap updates. The one-shot flags are cleared once handled. Undo and redo first move brush
 * strokes held by the brush image view and fall back to the view model's snapshot history only
 * when those stacks are empty. binding is non-null only between onCreateView and onDestroyView,
 * and every binding!! call assumes that window.
 */
package ixvelio.app.remove.screen.removebg.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.dialog.TierSelectionDialogFragment
import app.remoteconfig.RemoteConfigRepository
import app.removebg.editor.DialogEventCollector
import app.removebg.editor.DownloadEnhanceCallback
import app.removebg.editor.MainUiStateCollector
import app.removebg.editor.ObserveErrorCoroutine
import app.removebg.editor.OnBitmapReadyFunction
import app.removebg.editor.ProcessBitmapFunction
import app.removebg.editor.SecondaryEventCollector
import app.removebg.editor.StringEventCollector
import app.removebg.editor.copy
import app.base.BaseActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import databinding.ItemTabLayoutBinding
import databinding.RemoveBackgroundEditorBinding
import app.removebg.editor.BackPressedCallback
import app.removebg.editor.DismissDialogFunction
import app.removebg.editor.HideLoadingTask
import app.removebg.editor.ShowLoadingTask
import app.removebg.editor.BrushActionHistory
import app.removebg.editor.BrushModeTabListener
import app.removebg.editor.BrushSizeSliderListener
import app.removebg.editor.RemoveBackgroundEditorViewModel
import app.removebg.editor.SliderChangeListener
import app.removebg.editor.UpdateHistoryFunction
import java.util.Stack
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.removebg.viewmodel.RemoveBackgroundViewModel
import androidx.activity.result.contract.ActivityResultContracts.GetContent as ImagePickContract
import ixvelio.app.remove.R
import app.state.ErrorAction
import app.state.UiState
import util.launchAndRepeatOnLifecycleStarted
import android.view.MotionEvent
import viewmodel.resolveActivityViewModel
import viewmodel.resolveKoinDependency

class RemoveBackgroundMainEditorFragment : Fragment() {
    companion object {
        // Read by the Java listeners; it carries no meaning.
        @JvmField
        val INIT_STATE = 0
    }

    /**
     * Resolved on first read and then reused; the synchronized lazy gives concurrent first reads
     * the same instance. OnBitmapSelected and the listener classes reach the editor view model
     * through this property.
     */
    val mainViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        resolveKoinDependency(this, null, RemoveBackgroundEditorViewModel::class, null)
    }

    /**
     * Holds the editing state that onCreate mirrors, plus the retry, reprocessing and restore
     * calls this screen makes.
     */
    val removeBackgroundViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveActivityViewModel(this, RemoveBackgroundViewModel::class)
    }

    /** The shared remove-background view model, as the Java click listeners name it. */
    val viewModel: RemoveBackgroundViewModel
        get() = removeBackgroundViewModel
    @JvmField
    var binding: RemoveBackgroundEditorBinding? = null

    /**
     * Registered while the fragment is constructed, because registerForActivityResult must be
     * called before the fragment is created. The picked Uri is passed on as-is and is null when
     * the picker is cancelled.
     */
    val pickImageLauncher =
        registerForActivityResult(ImagePickContract()) { uri ->
            mainViewModel.handleImagePicked(uri)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launched in the fragment's lifecycleScope rather than the view's, so mirroring continues
        // while the view is destroyed; that is why binding is read with ?. in here. collectLatest
        // drops an unfinished block when a newer state arrives.
        lifecycleScope.launch {
            // Mirror the shared editing state into this screen's view model
            removeBackgroundViewModel.uiStateFlow.collectLatest { state ->
                mainViewModel.processingState.update { state.processingState }

                state.imagePath?.let { path -> mainViewModel.imagePath = path }

                val bmp1 = state.editingBitmap
                val bmp2 = state.maskBitmap
                when {
                    // addToHistory is tested first, so a state with both flags set handles only
                    // the history push. Clearing addToHistory re-emits the state, and the next
                    // pass then handles resetHistory.
                    state.addToHistory -> {
                        if (bmp1 != null && bmp2 != null) {
                            // Keep the current result as an undo step before applying the new one
                            val params = mainViewModel.createHistoryParams(false)
                            mainViewModel.history.undoHistory.add(params)
                            mainViewModel.history.redoHistory.clear()
                            mainViewModel.undoStack = null
                            mainViewModel.redoStack = null
                            mainViewModel.uiState.update { ui ->
                                ui.copy(
                                    editingBitmap = bmp1,
                                    maskBitmap = bmp2,
                                    cropRect = state.cropRect,
                                    editingBitmapPath = state.editingBitmapPath,
                                    maskBitmapPath = state.maskBitmapPath
                                )
                            }
                        }
                        // Cleared outside the null check, so a state missing either bitmap still
                        // clears the flag; otherwise the flag would stay set in the StateFlow and
                        // repeat the push on every later emission.
                        removeBackgroundViewModel.uiStateFlow.update { it.copy(addToHistory = false) }
                    }
                    state.resetHistory -> {
                        // A full reset: both snapshot lists and the stored brush stacks are
                        // emptied. Unlike the addToHistory case, bitmaps are copied even when null
                        // and cropRect is forced to null.
                        mainViewModel.history.undoHistory.clear()
                        mainViewModel.history.redoHistory.clear()
                        mainViewModel.undoStack = null
                        mainViewModel.redoStack = null
                        mainViewModel.uiState.update { ui ->
                            ui.copy(
                                editingBitmap = state.editingBitmap,
                                maskBitmap = state.maskBitmap,
                                cropRect = null,
                                editingBitmapPath = state.editingBitmapPath,
                                maskBitmapPath = state.maskBitmapPath
                            )
                        }
                        // Gives the brush view new empty stacks; skipped when there is no view,
                        // and onViewCreated then starts from empty stacks anyway because undoStack
                        // and redoStack were set to null above.
                        binding?.vSnapPad?.setUndoRedoStacks(Stack(), Stack())
                        removeBackgroundViewModel.uiStateFlow.update { it.copy(resetHistory = false) }
                    }
                    else -> {
                        // Each bitmap is copied only when non-null, so a state carrying just a new
                        // mask keeps the current editing bitmap. cropRect is always copied,
                        // including null.
                        bmp1?.let {
                            mainViewModel.uiState.update { ui ->
                                ui.copy(
                                    editingBitmap = it,
                                    editingBitmapPath = state.editingBitmapPath
                                )
                            }
                        }
                        bmp2?.let {
                            mainViewModel.uiState.update { ui ->
                                ui.copy(
                                    maskBitmap = it,
                                    maskBitmapPath = state.maskBitmapPath
                                )
                            }
                        }
                        mainViewModel.uiState.update { ui -> ui.copy(cropRect = state.cropRect) }
                    }
                }
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return RemoveBackgroundEditorBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view tree be collected while the fragment instance lives
        // on.
        binding = null
    }

    /** ---------------------------------------------------------
     *  View Setup
     * --------------------------------------------------------- */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // back press
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            BackPressedCallback(this)
        )

        // The back callback above is tied to viewLifecycleOwner, so it is removed with the view
        // and added again on each view creation.
        binding!!.apply {
            back.setOnClickListener { handleBackPress() }

            save.setOnClickListener {
                mainViewModel.handleEvent(RemoveBackgroundEditorEvent.OnSaveClick)
            }

            btnRefresh.setOnClickListener {
                mainViewModel.handleEvent(RemoveBackgroundEditorEvent.OnRefreshClick)
            }

            btnCrop.setOnClickListener {
                mainViewModel.handleEvent(RemoveBackgroundEditorEvent.DoneClick)
            }

            // Returns false so the touch is not consumed and the preview's own handling still
            // runs. ACTION_CANCEL is grouped with ACTION_UP so an interrupted gesture still sends
            // OnTouchSnapPad(false).
            preview.setOnTouchListener { _, motionEvent ->
                when (motionEvent.actionMasked) {
                    MotionEvent.ACTION_DOWN ->
                        mainViewModel.handleEvent(RemoveBackgroundEditorEvent.OnTouchSnapPad(true))
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                        mainViewModel.handleEvent(RemoveBackgroundEditorEvent.OnTouchSnapPad(false))
                }
                false
            }

            undo.setOnClickListener { mainViewModel.handleEvent(RemoveBackgroundEditorEvent.OnClickUndo) }

            redo.setOnClickListener { mainViewModel.handleEvent(RemoveBackgroundEditorEvent.OnRedoClick) }

            // undo/redo state
            val undoStack = mainViewModel.undoStack ?: Stack()
            // Stacks kept in the view model carry brush strokes across view recreation; when they
            // are null, for example after a history push or reset, empty stacks are used.
            val redoStack = mainViewModel.redoStack ?: Stack()
            vSnapPad.setUndoRedoStacks(undoStack, redoStack)
            // Called after the stacks are set because it reads the brush view's undo and redo
            // paths.
            updateUndoRedoState()

            // Setup tab layout
            tabLayout.getTabAt(0)?.let {
                // Tab 0 is erase and tab 1 restore, each given a custom view with its own label
                // and icon.
                val title = getString(R.string.remove_background_subtitle_erase)
                val tabLayoutView = ItemTabLayoutBinding.inflate(LayoutInflater.from(requireContext())).root
                tabLayoutView.text = title
                tabLayoutView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_eraser, 0, 0, 0)
                it.setCustomView(tabLayoutView)
            }
            tabLayout.getTabAt(1)?.let {
                val title = getString(R.string.remove_background_subtitle_restore)
                val tabLayoutView = ItemTabLayoutBinding.inflate(LayoutInflater.from(requireContext())).root
                tabLayoutView.text = title
                tabLayoutView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_revert, 0, 0, 0)
                it.setCustomView(tabLayoutView)
            }
            tabLayout.addOnTabSelectedListener(BrushModeTabListener(this@RemoveBackgroundMainEditorFragment))
            // Selects the tab whose index equals the brush mode's ordinal, so the enum's order has
            // to match the tab order: ordinal 0 selects the erase tab.
            tabLayout.getTabAt(mainViewModel.uiState.value.brushMode.ordinal)?.select()

            // Slider
            slider.addOnSliderTouchListener(BrushSizeSliderListener(this@RemoveBackgroundMainEditorFragment))
            slider.addOnChangeListener(SliderChangeListener(this@RemoveBackgroundMainEditorFragment))

            // The size preview circle starts hidden.
            brushSize.visibility = View.GONE

            // Brush view
            vSnapPad.setOnBrushChangeListener(
                UpdateHistoryFunction(this@RemoveBackgroundMainEditorFragment)
            )

            // minimap
            val minimapImageView = minimap
            vSnapPad.setMiniMapView(minimapImageView)

            editBackground.setOnClickListener { mainViewModel.openEditor() }
        }

        // collect suspends its coroutine, so each stream gets its own launch and one waiting flow
        // never holds up the others. Any uiState change refreshes the undo and redo buttons.
        launchAndRepeatOnLifecycleStarted {
            mainViewModel.uiState.collect { updateUndoRedoState() }
        }

        launchAndRepeatOnLifecycleStarted {
            // Events from both view models go through the same handleEvent, which sorts them by
            // type.
            mainViewModel.event.collect { event -> handleEvent(event) }
        }

        launchAndRepeatOnLifecycleStarted {
            removeBackgroundViewModel.event.collect { event -> handleEvent(event) }
        }

        launchAndRepeatOnLifecycleStarted {
            removeBackgroundViewModel.errorState.collect { error -> handleError(error) }
        }

        launchAndRepeatOnLifecycleStarted {
            mainViewModel.restoredHistory.collect { params -> restoreState(params) }
        }

        launchAndRepeatOnLifecycleStarted {
            mainViewModel.brushSize.collect { size -> updateBrushSizeView(size) }
        }

        launchAndRepeatOnLifecycleStarted { ObserveErrorCoroutine() }

        launchAndRepeatOnLifecycleStarted { MainUiStateCollector(this@RemoveBackgroundMainEditorFragment).collect() }

        launchAndRepeatOnLifecycleStarted { DialogEventCollector(this@RemoveBackgroundMainEditorFragment).collect() }

        launchAndRepeatOnLifecycleStarted { StringEventCollector(this@RemoveBackgroundMainEditorFragment).collect() }

        launchAndRepeatOnLifecycleStarted { SecondaryEventCollector(this@RemoveBackgroundMainEditorFragment).collect() }

    }

    /**
     * RetryAction is tested before the general EditorAction check, so it re-requests the bitmap
     * and saves it instead of reaching handleEditorAction. Any other ErrorAction is ignored.
     */
    fun handleEvent(event: ErrorAction) {
        if (event is RemoveBackgroundViewModel.Event.Retry) {
            // Launched in the shared view model's scope, so the retry outlives this fragment's
            // coroutines.
            removeBackgroundViewModel.viewModelScope.launch { removeBackgroundViewModel.retry() }
        } else if (event is RemoveBackgroundEditorViewModel.EditorAction.RetryAction) {
            binding!!.vSnapPad.requestBitmap(OnBitmapSelected(this))
        } else if (event is RemoveBackgroundEditorViewModel.EditorAction) {
            handleEditorAction(event)
        }
    }

    /**
     * Runs the editor commands that need the editor view.
     */
    private fun handleEditorAction(action: RemoveBackgroundEditorViewModel.EditorAction) {
        // Shadows the field with a non-null local; without a view the action is dropped.
        val binding = binding ?: return
        when (action) {
            RemoveBackgroundEditorViewModel.EditorAction.SaveAction -> {
                // Free users go through the download popup (and its rewarded ad) first.
                if (RemoteConfigRepository.isAdsEnabled) {
                    // With ads enabled, the bitmap is saved only through the popup's callback.
                    // Otherwise the brush view is asked for its bitmap straight away.
                    val popup = TierSelectionDialogFragment.Factory.newInstance("remove_background")
                    popup.listener = DownloadEnhanceCallback(this)
                    popup.show(childFragmentManager, "TierSelectionDialogFragment")
                } else {
                    // requestBitmap answers through a callback; OnBitmapSelected saves the bitmap
                    // to the gallery only when it is non-null.
                    binding.vSnapPad.requestBitmap(OnBitmapSelected(this))
                }
            }
            RemoveBackgroundEditorViewModel.EditorAction.CropAction ->
                binding.vSnapPad.requestBitmap { ProcessBitmapFunction(this).invoke(it) }
            RemoveBackgroundEditorViewModel.EditorAction.EditBackgroundAction ->
                binding.vSnapPad.requestBitmap { OnBitmapReadyFunction(this).invoke(it) }
            RemoveBackgroundEditorViewModel.EditorAction.RefreshAction -> {
                // Strokes are dropped and the background is removed again from the picked image.
                val brushImageView = binding.vSnapPad.brushImageView
                // Both stroke stacks are emptied, the view is redrawn, and onBrushChange, when
                // set, is called with the emptied stacks.
                brushImageView.undoStack.clear()
                brushImageView.redoStack.clear()
                brushImageView.invalidate()
                brushImageView.onBrushChange?.invoke(brushImageView.undoStack, brushImageView.redoStack)
                val state = removeBackgroundViewModel.uiStateFlow.value
                val imagePath = state.imagePath
                // Without a picked image path nothing is reprocessed; the strokes are still
                // cleared.
                if (imagePath != null) {
                    removeBackgroundViewModel.processImage(imagePath, state.maskPath, null, true)
                }
            }
            RemoveBackgroundEditorViewModel.EditorAction.UndoAction -> {
                // The last stroke goes first, then the history snapshots.
                val brushImageView = binding.vSnapPad.brushImageView
                // Example: with two strokes on undoStack, one undo moves the newest to redoStack
                // and leaves one; only when no strokes remain does mainViewModel.undoHistory
                // restore a snapshot.
                if (brushImageView.undoStack.isNotEmpty()) {
                    brushImageView.redoStack.add(brushImageView.undoStack.pop())
                    brushImageView.invalidate()
                    brushImageView.onBrushChange?.invoke(brushImageView.undoStack, brushImageView.redoStack)
                } else {
                    mainViewModel.undoHistory()
                }
                // Refreshed in both branches, because either one can empty a stack.
                updateUndoRedoState()
            }
            RemoveBackgroundEditorViewModel.EditorAction.RedoAction -> {
                val brushImageView = binding.vSnapPad.brushImageView
                // Mirrors undo: a stroke is moved back from redoStack first, and redoHistory runs
                // only when no strokes are waiting.
                if (brushImageView.redoStack.isNotEmpty()) {
                    brushImageView.undoStack.add(brushImageView.redoStack.pop())
                    brushImageView.invalidate()
                    brushImageView.onBrushChange?.invoke(brushImageView.undoStack, brushImageView.redoStack)
                } else {
                    mainViewModel.redoHistory()
                }
                updateUndoRedoState()
            }
            is RemoveBackgroundEditorViewModel.EditorAction.CompareAction -> {
                // The picked image is shown over the cut-out while compare is held.
                val imageOriginal = binding.layoutResult.layoutCompare.imageOriginal
                // The bitmap is set only when showing; hiding just makes the view invisible and
                // leaves the last bitmap in place. btnCompare's pressed state follows the hold.
                if (action.show) {
                    imageOriginal.setImageBitmap(mainViewModel.uiState.value.editingBitmap)
                }
                imageOriginal.isVisible = action.show
                binding.btnCompare.isPressed = action.show
            }
            else -> Unit
        }
    }

    /** The close button of the shared click listeners: the same as back. */
    fun onCloseClick() = handleBackPress()

    fun handleBackPress() {
        // A null savedResult means the result was not saved, so leaving needs confirmation;
        // cancelling does nothing and keeps the screen.
        val isSaved = mainViewModel.uiState.value.savedResult != null
        if (!isSaved) {
            (activity as? BaseActivity)?.showConfirmDialog(message = getString(ixvelio.app.remove.R.string.popup_back_body),
                confirmCallback = {
                    activity?.finish()
                },
                cancelCallback = { Unit })
        } else {
            activity?.finish()
        }
        // The event is logged with an empty Bundle on every back tap, whether the user then leaves
        // or cancels.
        Bundle().apply {
            Firebase.analytics.logEvent(
                "REMOVEBG_RESULT_CLICK_BACK", this
            )
        }
    }

    /**
     * The host's loading dialog over a blocked editor; a null message shows none.
     */
    fun showLoadingTask(messageRes: Int?) {
        // The message resource can be null; it is passed straight to ShowLoadingTask together with
        // this fragment.
        ShowLoadingTask(messageRes, this, null).invokeSuspend(Unit)
    }

    fun hideLoadingTask() {
        HideLoadingTask(this, null).invokeSuspend(Unit)
    }

    /**
     * The final false is passed to restoreEditState with the snapshot's paths and crop. The
     * snapshot's brush stacks then replace the brush view's stacks.
     */
    fun restoreState(param: BrushActionHistory.Params) {
        removeBackgroundViewModel.restoreEditState(
            param.editingBitmapPath,
            param.maskBitmapPath,
            param.cropRect,
            false
        )
        binding!!.vSnapPad.setUndoRedoStacks(
            param.undoBrushActionStack, param.redoBrushActionStack
        )
    }

    fun updateBrushSizeView(sizePx: Int) {
        // Sets the preview circle's width and height to sizePx, so it is shown as a square of that
        // side in pixels.
        binding!!.brushSize.apply {
            // 1) Lấy LayoutParams hiện tại
            val lp = layoutParams as ConstraintLayout.LayoutParams
            // 2) Cập nhật width/height bằng sizePx
            lp.width = sizePx
            lp.height = sizePx
            // 3) Gán lại vào View
            layoutParams = lp
        }
        val editorView = binding!!.vSnapPad
        val size = sizePx.toFloat()
        editorView.brushSize = size
        // The brush radius is kept in image coordinates, so it is divided by the current zoom
        val brushView = editorView.binding.brushView
        // Example: sizePx 60 at realZoom 2 gives brushRadius 60 / 2 / 2 = 15, so the brush matches
        // the on-screen circle at that zoom.
        val scale = editorView.engine.realZoom
        brushView.brushRadius = size / scale / 2
        brushView.scale = scale
    }

    fun updateUndoRedoState() {
        binding!!.apply {
            // Undo is enabled when either the brush view has undo paths or the view model has undo
            // snapshots; redo follows the same rule. Each label gets the same state as its button.
            val undoEnabled = (vSnapPad.binding.brushView.undoPaths.isNotEmpty() ||
                    mainViewModel.history.undoHistory.isNotEmpty())
            undo.isEnabled = undoEnabled
            undoLabel.isEnabled = undoEnabled
            val redoEnabled = (vSnapPad.binding.brushView.redoPaths.isNotEmpty() ||
                    mainViewModel.history.redoHistory.isNotEmpty())
            redo.isEnabled = redoEnabled
            redoLabel.isEnabled = redoEnabled
        }
    }

    /**
     * An Error state shows the dialog, the blocking overlay and the retry button; any other state
     * hides the overlay and the button. The retry listener is set again on each error, so it
     * always sends the latest error state.
     */
    fun handleError(state: UiState) {
        when (state) {
            is UiState.Error -> {
                // Retry dismisses the dialog, then runs the error's action again.
                (activity as? BaseActivity)?.showErrorDialog(
                    state.errorType, message = state.message
                ) { dialog -> DismissDialogFunction(this, state).invoke(dialog) }
                binding!!.blockView.isVisible = true
                binding!!.btnRetry.apply {
                    isVisible = true
                    setOnClickListener {
                        mainViewModel.handleEvent(RemoveBackgroundEditorEvent.OnRetry(state))
                    }
                }
            }

            else -> {
                binding!!.btnRetry.isVisible = false
                binding!!.blockView.isVisible = false
            }
        }
    }
}
