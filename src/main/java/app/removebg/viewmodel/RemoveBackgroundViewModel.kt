package app.removebg.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import androidx.lifecycle.viewModelScope
import api.TransactionRecordService
import app.base.BaseViewModel
import app.network.safeApiCall
import app.remoteconfig.RemoveBackgroundRepository
import app.state.ErrorAction
import app.state.LoadingState
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.repository.SubscriptionRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.remoteconfig.BitmapHandler

/**
 * Activity-scoped state of the remove-background flow. It sends the picked image to the backend
 * for its mask, keeps the image and mask files, and publishes the bitmaps being edited; crop and
 * history steps come back through restoreEditState.
 */
class RemoveBackgroundViewModel(
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    call: TransactionRecordService,
    val removeBackgroundRepository: RemoveBackgroundRepository
) : BaseViewModel(context, call, bitmapHandler, subscriptionRepository) {

    sealed class Event : ErrorAction {
        /** Run the last background removal again. */
        object Retry : Event()
    }

    val uiStateFlow = MutableStateFlow(RemoveBackgroundState())

    /** The same state, as the crop hand-over reads it. */
    val uiState: MutableStateFlow<RemoveBackgroundState>
        get() = uiStateFlow

    /** The same state again, as a field for the shared Java click listeners. */
    @JvmField
    val state: StateFlow<RemoveBackgroundState> = uiStateFlow

    private val events = MutableSharedFlow<ErrorAction>()
    val event = events.asSharedFlow()

    /** Errors of this view model, as the editor fragment names them. */
    val errorState
        get() = processEventFlow

    private var lastRequest: Request? = null

    private data class Request(val imagePath: String, val maskPath: String?, val cropRect: Rect?, val runRemoval: Boolean)

    /**
     * Takes imagePath as the new starting point of the editor. With runRemoval (or no mask yet) the
     * backend removes the background and its mask is saved; otherwise maskPath is used. A
     * cropRect crops both. History starts afresh.
     */
    fun processImage(imagePath: String, maskPath: String?, cropRect: Rect?, runRemoval: Boolean) {
        lastRequest = Request(imagePath, maskPath, cropRect, runRemoval)
        viewModelScope.launch {
            uiStateFlow.update { it.copy(processingState = LoadingState.ProgressLoading(0), imagePath = imagePath) }
            val image = removeBackgroundRepository.loadBitmap(imagePath)
            if (image == null) {
                uiStateFlow.update { it.copy(processingState = null) }
                emitError(1400, Event.Retry)
                return@launch
            }
            var serverMaskPath = maskPath
            if (runRemoval || serverMaskPath == null) {
                serverMaskPath = when (val result = requestMask(imagePath, image)) {
                    is CustomResult.Success -> result.data
                    is CustomResult.Error -> {
                        uiStateFlow.update { it.copy(processingState = null) }
                        emitError(result.errorCode, Event.Retry)
                        return@launch
                    }
                }
            }
            val mask = removeBackgroundRepository.loadBitmap(serverMaskPath)
            if (mask == null) {
                uiStateFlow.update { it.copy(processingState = null) }
                emitError(1400, Event.Retry)
                return@launch
            }
            var editingBitmap = image
            var editingMask = mask
            var editingPath = imagePath
            var editingMaskPath = serverMaskPath
            if (cropRect != null) {
                editingBitmap = crop(image, cropRect)
                editingMask = crop(mask, cropRect)
                editingPath = removeBackgroundRepository.saveBitmapToPath(editingBitmap, "edit_bitmap")
                editingMaskPath = removeBackgroundRepository.saveBitmapToPath(editingMask, "mask_bitmap")
            }
            uiStateFlow.update {
                it.copy(
                    processingState = null,
                    imagePath = imagePath,
                    maskPath = serverMaskPath,
                    editingBitmap = editingBitmap,
                    maskBitmap = editingMask,
                    editingBitmapPath = editingPath,
                    maskBitmapPath = editingMaskPath,
                    cropRect = cropRect,
                    addToHistory = false,
                    resetHistory = true
                )
            }
        }
    }

    /**
     * Sends the image to the backend and saves the mask it answers, at the image's size. The
     * result is the mask file, or the error code.
     */
    private suspend fun requestMask(imagePath: String, image: Bitmap): CustomResult<String> {
        val file = File(imagePath)
        val part = MultipartBody.Part.createFormData(
            "image", file.name, file.asRequestBody("image/*".toMediaTypeOrNull())
        )
        return when (val result = safeApiCall { call.removeBackground(part) }) {
            is CustomResult.Error -> result
            is CustomResult.Success -> {
                val mask = result.data.mask?.let { removeBackgroundRepository.decodeMask(it) }
                    ?: return CustomResult.Error(1400)
                val fitted = withContext(Dispatchers.Default) {
                    if (mask.width == image.width && mask.height == image.height) mask
                    else Bitmap.createScaledBitmap(mask, image.width, image.height, true)
                }
                CustomResult.Success(removeBackgroundRepository.saveBitmapToPath(fitted, "server_mask"))
            }
        }
    }

    private suspend fun crop(bitmap: Bitmap, rect: Rect): Bitmap = withContext(Dispatchers.Default) {
        val left = rect.left.coerceIn(0, bitmap.width - 1)
        val top = rect.top.coerceIn(0, bitmap.height - 1)
        val right = rect.right.coerceIn(left + 1, bitmap.width)
        val bottom = rect.bottom.coerceIn(top + 1, bitmap.height)
        Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top)
    }

    /**
     * Runs the last processImage again, after an error.
     */
    suspend fun retry() {
        val request = lastRequest ?: return
        processImage(request.imagePath, request.maskPath, request.cropRect, request.runRemoval)
    }

    /**
     * Loads an image and mask pair (a crop result or a history step) as the bitmaps being edited.
     * addToHistory asks the editor to keep the current state as an undo step first.
     */
    fun restoreEditState(editPath: String?, maskPath: String?, cropRect: Rect?, addToHistory: Boolean) {
        if (editPath.isNullOrEmpty() || maskPath.isNullOrEmpty()) return
        viewModelScope.launch {
            val bitmaps = withContext(Dispatchers.IO) {
                BitmapFactory.decodeFile(editPath) to BitmapFactory.decodeFile(maskPath)
            }
            val editingBitmap = bitmaps.first
            val mask = bitmaps.second
            if (editingBitmap == null || mask == null) {
                emitError(1400, Event.Retry)
                return@launch
            }
            uiStateFlow.update {
                it.copy(
                    editingBitmap = editingBitmap,
                    maskBitmap = mask,
                    editingBitmapPath = editPath,
                    maskBitmapPath = maskPath,
                    cropRect = cropRect,
                    addToHistory = addToHistory
                )
            }
        }
    }

    /**
     * The crop screen's result: the cropped image and (with updateMask) mask, already in memory,
     * with the files they were saved to; the editor keeps the step before it as an undo step.
     */
    fun applyCropResult(
        bitmap: Bitmap?,
        editPath: String,
        mask: Bitmap?,
        maskPath: String,
        cropRect: Rect?,
        updateMask: Boolean
    ) {
        if (bitmap == null || mask == null) return
        uiStateFlow.update {
            it.copy(
                editingBitmap = bitmap,
                maskBitmap = if (updateMask) mask else it.maskBitmap,
                editingBitmapPath = editPath,
                maskBitmapPath = if (updateMask) maskPath else it.maskBitmapPath,
                cropRect = cropRect,
                addToHistory = true
            )
        }
    }
}
