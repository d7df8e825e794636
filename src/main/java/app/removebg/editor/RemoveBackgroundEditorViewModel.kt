/*
 * Holds the background-removal editor's state and turns screen clicks into commands. Clicks are
 * logged to analytics and emitted on the event flow for the screen to act on. Results come back
 * through state flows for progress, the UI model and saved paths. Undo and redo move
 * BrushActionHistory snapshots between its two stacks and send the restored one on
 * restoredHistory. Saving applies the mask to the editing bitmap and writes a PNG to the gallery,
 * reporting through uiState or an error.
 */
package app.removebg.editor

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.remoteconfig.BitmapHandler
import app.remoteconfig.RemoveBackgroundRepository
import app.service.TransactionRecordService
import app.state.ErrorAction
import app.state.LoadingState
import java.util.Stack
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundEditorEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.repository.SubscriptionRepository

class RemoveBackgroundEditorViewModel(
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    call: TransactionRecordService,
    val removeBackgroundRepository: RemoveBackgroundRepository
) : BaseViewModel(context, call, bitmapHandler, subscriptionRepository) {

    // Read as a field by the Java listeners.
    @JvmField
    val uiState = MutableStateFlow(EditorUiModel())
    /**
     * Non-null while work runs: markProcessing sets progress 0 and clearProcessing resets it to
     * null.
     */
    val processingState = MutableStateFlow<LoadingState.ProgressLoading?>(null)
    /**
     * Path of the masked image saved for background editing, also read as editBackgroundEvent.
     */
    val generatedPath = MutableStateFlow<String?>(null)
    /**
     * Path written by the crop action, also read as secondaryEvent.
     */
    val savedPath = MutableStateFlow<String?>(null)

    // The same state under the names the screen's collectors use.
    val uiModel: MutableStateFlow<EditorUiModel>
        get() = uiState
    val loadingState: MutableStateFlow<LoadingState.ProgressLoading?>
        get() = processingState
    val editBackgroundEvent: MutableStateFlow<String?>
        get() = generatedPath
    val secondaryEvent: MutableStateFlow<String?>
        get() = savedPath
    /**
     * When null, the crop action saves the mask on its own instead of cropping.
     */
    var imagePath: String? = null
    @JvmField
    val snapshotFactory = BrushActionHistory()
    /** The history snapshots, as the editor fragment names them. */
    val history: BrushActionHistory
        get() = snapshotFactory
    /**
     * buildState copies these into snapshots, using a new empty Stack when either is null.
     */
    @JvmField
    var undoStack: Stack<EditAction>? = null
    @JvmField
    var redoStack: Stack<EditAction>? = null

    /**
     * CloseAction and RetryAction are passed to emitError. The other actions are emitted by
     * handleEvent and openEditor for the screen to carry out.
     */
    sealed class EditorAction : ErrorAction {
        object CloseAction : EditorAction()
        object RetryAction : EditorAction()

        // Commands for the screen: each needs the editor view (its mask or strokes).
        object SaveAction : EditorAction()
        object CropAction : EditorAction()
        object EditBackgroundAction : EditorAction()
        object RefreshAction : EditorAction()
        object UndoAction : EditorAction()
        object RedoAction : EditorAction()
        /**
         * show follows the pad's pressed flag, so it is true on press and false on release.
         */
        data class CompareAction(val show: Boolean) : EditorAction()
    }

    /**
     * Commands and error actions for the screen, in order.
     */
    val event = MutableSharedFlow<ErrorAction>(extraBufferCapacity = 8)

    /**
     * A history snapshot to go back to, sent on undo or redo.
     */
    val restoredHistory = MutableSharedFlow<BrushActionHistory.Params>(extraBufferCapacity = 1)

    /**
     * Brush size in px; the slider starts at this value.
     */
    val brushSize = MutableStateFlow(70)

    /**
     * An image picked inside the editor goes through the same preparation as one from home.
     */
    fun handleImagePicked(uri: Uri?) {
        // A null uri does nothing.
        uri?.let { handleImageForRemoveBackground(it) }
    }

    fun handleEvent(event: RemoveBackgroundEditorEvent) {
        // OnRetry whose state is not an Error returns here, so nothing is emitted.
        val command: ErrorAction = when (event) {
            RemoveBackgroundEditorEvent.OnSaveClick -> {
                Firebase.analytics.logEvent("REMOVEBG_RESULT_CLICK_SAVE", Bundle())
                EditorAction.SaveAction
            }
            RemoveBackgroundEditorEvent.OnRefreshClick -> {
                Firebase.analytics.logEvent("REMOVEBG_RESULT_CLICK_RESET", Bundle())
                EditorAction.RefreshAction
            }
            RemoveBackgroundEditorEvent.DoneClick -> {
                Firebase.analytics.logEvent("REMOVEBG_RESULT_CLICK_CROP", Bundle())
                EditorAction.CropAction
            }
            RemoveBackgroundEditorEvent.OnClickUndo -> {
                Firebase.analytics.logEvent("REMOVEBG_RESULT_CLICK_UNDO", Bundle())
                EditorAction.UndoAction
            }
            // Redo is the only click sent without an analytics event.
            RemoveBackgroundEditorEvent.OnRedoClick -> EditorAction.RedoAction
            is RemoveBackgroundEditorEvent.OnTouchSnapPad -> {
                // Only the press is logged, but the release still sends CompareAction(false).
                if (event.pressed) {
                    Firebase.analytics.logEvent("REMOVEBG_RESULT_CLICK_COMPARE", Bundle())
                }
                EditorAction.CompareAction(event.pressed)
            }
            // The retry button runs again what the error dialog would have run.
            is RemoveBackgroundEditorEvent.OnRetry ->
                (event.state as? app.state.UiState.Error)?.action ?: return
        }
        // Launched, so this call returns at once even while the buffer is full.
        viewModelScope.launch { this@RemoveBackgroundEditorViewModel.event.emit(command) }
    }

    fun openEditor() {
        Firebase.analytics.logEvent("REMOVEBG_RESULT_CLICK_EDITBG", Bundle())
        viewModelScope.launch { event.emit(EditorAction.EditBackgroundAction) }
    }

    /**
     * Steps back to the last history snapshot, keeping the current state for redo. False when
     * there is none.
     */
    fun undoHistory(): Boolean {
        if (snapshotFactory.undoStack.isEmpty()) return false
        // Captured before popping: an empty undo stack plus this view model's redoStack, pushed so
        // redo can return to it.
        val current = buildState(true)
        val previous = snapshotFactory.undoStack.pop()
        snapshotFactory.redoStack.add(current)
        restoredHistory.tryEmit(previous)
        return true
    }

    /**
     * Steps forward to the last undone snapshot, keeping the current state for undo. False when
     * there is none.
     */
    fun redoHistory(): Boolean {
        if (snapshotFactory.redoStack.isEmpty()) return false
        // The mirror of undoHistory: keeps undoStack and an empty redo stack, and pushes that onto
        // the undo side.
        val current = buildState(false)
        val next = snapshotFactory.redoStack.pop()
        snapshotFactory.undoStack.add(current)
        restoredHistory.tryEmit(next)
        return true
    }

    fun clearProcessing() {
        processingState.update { null }
    }

    fun markProcessing() {
        processingState.update { LoadingState.ProgressLoading(0) }
    }

    /**
     * Null image paths are stored as empty strings, and the crop rectangle is kept as it is,
     * including null.
     */
    fun buildState(isUndo: Boolean): BrushActionHistory.Params {
        return BrushActionHistory.Params(
            if (isUndo) Stack() else undoStack ?: Stack(),
            if (isUndo) redoStack ?: Stack() else Stack(),
            uiState.value.editingBitmapPath.orEmpty(),
            uiState.value.maskBitmapPath.orEmpty(),
            uiState.value.cropRect
        )
    }

    fun createHistoryParams(isUndo: Boolean): BrushActionHistory.Params = buildState(isUndo)

    /**
     * Runs in viewModelScope, so the call returns at once. Progress shows from after the
     * editing-bitmap check until the end.
     */
    fun saveMaskToGallery(maskBitmap: Bitmap) {
        viewModelScope.launch {
            // Without an editing bitmap nothing happens, and the caller's maskBitmap is left
            // unrecycled.
            val editingBitmap = uiState.value.editingBitmap ?: return@launch
            markProcessing()
            val finalBitmap = removeBackgroundRepository.applyMask(editingBitmap, maskBitmap)
            if (finalBitmap == null) {
                clearProcessing()
                // Processing is cleared before the error is emitted, and maskBitmap is not
                // recycled on this path.
                emitError(1400, EditorAction.RetryAction)
                return@launch
            }
            // A null result means the gallery write failed, so error 1400 with RetryAction
            // follows.
            val result = removeBackgroundRepository.saveBitmapToGallery(finalBitmap, Bitmap.CompressFormat.PNG)
            if (result == null) {
                emitError(1400, EditorAction.RetryAction)
            } else {
                // The save popup is driven by uiState, not by the event flow.
                uiState.update {
                    it.copy(saveImageResult = result, shouldShowSaveImagePopup = true)
                }
            }
            // Both bitmaps are recycled whether or not the save succeeded, so the caller must not
            // reuse maskBitmap.
            finalBitmap.recycle()
            maskBitmap.recycle()
            clearProcessing()
        }
    }

}
