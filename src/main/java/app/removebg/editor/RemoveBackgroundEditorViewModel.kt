package app.removebg.editor

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.remoteconfig.BitmapHandler
import app.remoteconfig.RemoveBackgroundRepository
import api.TransactionRecordService
import app.state.ErrorAction
import app.state.LoadingState
import java.util.Stack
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

    val uiState = MutableStateFlow(EditorUiModel())
    /**
     * Null means idle. markProcessing sets a fresh progress state and clearProcessing resets it.
     */
    val processingState = MutableStateFlow<LoadingState.ProgressLoading?>(null)
    val generatedPath = MutableStateFlow<String?>(null)
    val savedPath = MutableStateFlow<String?>(null)
    var imagePath: String? = null
    val snapshotFactory = BrushActionHistory()
    var undoStack: Stack<EditAction>? = null
    var redoStack: Stack<EditAction>? = null

    sealed class EditorAction : ErrorAction {
        object CloseAction : EditorAction()
        object RetryAction : EditorAction()
    }

    fun clearProcessing() {
        processingState.update { null }
    }

    fun markProcessing() {
        processingState.update { LoadingState.ProgressLoading() }
    }

    /**
     * Undo pairs a new empty source with redoStack as target, and redo pairs undoStack with a new
     * empty target. Null stacks become new stacks and null paths become empty strings.
     */
    fun buildState(isUndo: Boolean): BrushActionHistory.Params {
        return BrushActionHistory.Params(
            source = if (isUndo) Stack() else undoStack ?: Stack(),
            target = if (isUndo) redoStack ?: Stack() else Stack(),
            editingBitmapPath = uiState.value.editingBitmapPath.orEmpty(),
            maskBitmapPath = uiState.value.maskBitmapPath.orEmpty(),
            cropRect = uiState.value.cropRect
        )
    }

    fun saveMaskToGallery(maskBitmap: Bitmap) {
        viewModelScope.launch {
            // With no editing bitmap this returns at once, with no loading state and no error.
            val editingBitmap = uiState.value.editingBitmap ?: return@launch
            markProcessing()
            val finalBitmap = removeBackgroundRepository.applyMask(editingBitmap, maskBitmap)
            if (finalBitmap == null) {
                clearProcessing()
                // Both failure paths here emit code 1400 and offer a retry.
                emitError(1400, EditorAction.RetryAction)
                return@launch
            }
            val result = removeBackgroundRepository.saveBitmapToGallery(finalBitmap, Bitmap.CompressFormat.PNG)
            if (result == null) {
                emitError(1400, EditorAction.RetryAction)
            } else {
                uiState.update {
                    it.copy(saveImageResult = result, shouldShowSaveImagePopup = true)
                }
            }
            // Both bitmaps are recycled only after the gallery save has read finalBitmap.
            finalBitmap.recycle()
            maskBitmap.recycle()
            clearProcessing()
        }
    }

}
