package app.remove.editor

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import api.TransactionRecordService
import app.base.BaseViewModel
import app.device.booleanOrFalse
import app.device.isNetworkAvailable
import app.network.safeApiCall
import app.model.SavedImage
import app.remoteconfig.BitmapHandler
import app.remoteconfig.RemoteConfigRepository
import app.state.ScreenState
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.DetectObjectModel
import ixvelio.app.remove.network.model.EraseObjectModel
import ixvelio.app.remove.network.model.EraseObjectResponseV5
import ixvelio.app.remove.network.model.MaskObject
import ixvelio.app.remove.network.model.SaveLargeImageModel
import ixvelio.app.remove.network.model.ScanObjectModel
import ixvelio.app.remove.repository.SubscriptionRepository
import java.io.File
import java.net.URL
import java.util.Locale
import java.util.Stack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * State of the remove-object editor. The edited image lives on the server inside a session: the
 * first request uploads the preview, later ones send the session id. Every erase is pushed on
 * editHistory so undo, redo and revert can go back without the server. The scan, erase, undo,
 * redo, revert and new-image steps are the extension functions beside this file.
 */
class RemoveObjectViewModel(
    context: Context,
    @JvmField val api: TransactionRecordService,
    override val bitmapHandler: BitmapHandler,
    override val subscriptionRepository: SubscriptionRepository,
) : BaseViewModel(context, api, bitmapHandler, subscriptionRepository) {

    /**
     * What the screen runs again once the user answers an error dialog.
     */
    sealed class UiEvent : app.state.UiEvent, app.state.ErrorAction {
        // Run the AI scan again
        object Retry : UiEvent()

        // Export the selection and erase again
        object EraseError : UiEvent()

        // Save at this quality again
        data class SaveImage(val quality: ImageQuality) : UiEvent()

        // Run the one-touch scan again
        object ScanError : UiEvent()

        // Erase the one-touch suggestions again
        object Dismiss : UiEvent()
    }

    // The one-touch retry under the name the erase step gives it
    object ErrorAction {
        val Dismiss = UiEvent.Dismiss
    }

    // "" until the server opened a session
    @JvmField
    var sessionId: String = ""

    // Id of the image now shown, sent along with the save events
    @JvmField
    var imageId: String = ""

    // True once the image now shown has been saved
    @JvmField
    var imageSaved: Boolean = false

    @JvmField
    var hasEditResult: Boolean = false

    // The AI scan runs once per image
    @JvmField
    var autoScanDone: Boolean = false

    // The one-touch scan runs once per image
    @JvmField
    var oneTouchScanDone: Boolean = false

    var hasLoggedProcessedImage: Boolean = false
        private set

    var hasLoggedClickSave: Boolean = false
        private set

    // The picked image as it was loaded, before any erase
    var originalBitmap: Bitmap? = null

    @JvmField
    val editHistory: Stack<EraseObjectResponseV5> = Stack()

    @JvmField
    val redoHistory: Stack<EraseObjectResponseV5> = Stack()

    // Mask ids of the objects erased so far in this session
    val removedIds: MutableSet<String> = linkedSetOf()

    // The latest undo job, so a new one can replace it
    @JvmField
    var pendingJob: Job? = null

    // The last saved image: its gallery entry, address and file name
    var savedImage: SavedImage? = null
    var finalImagePath: String? = null
    var finalImageName: String? = null

    private val screenStateFlow = MutableSharedFlow<ScreenState>(extraBufferCapacity = 16)
    val screenState = screenStateFlow.asSharedFlow()

    val detectedObjectsFlow = MutableStateFlow<List<DetectObjectModel>?>(null)
    val detectedObjects = detectedObjectsFlow.asStateFlow()

    val currentBitmapFlow = MutableStateFlow<Bitmap?>(null)
    val bitmap = currentBitmapFlow.asStateFlow()

    val removeIdsFlow = MutableSharedFlow<Set<String>>(replay = 1)
    val maskDeleteIds = removeIdsFlow.asSharedFlow()

    // True while there is at least one edit to undo or save
    val hasEditsFlow = MutableStateFlow(false)

    val oneTouchUiState = MutableStateFlow(OneTouchUiModel())
    val editorState get() = oneTouchUiState

    // The scan flags under the names the new-image step uses
    var isLoading: Boolean
        get() = autoScanDone
        set(value) {
            autoScanDone = value
        }
    var oneTouchScanned: Boolean
        get() = oneTouchScanDone
        set(value) {
            oneTouchScanDone = value
        }

    private val scanInProgress = MutableStateFlow(false)
    private val removeInProgress = MutableStateFlow(false)
    private val saveInProgress = MutableStateFlow(false)

    // The remove button works only while no scan, erase or save is running
    val enabled = combine(scanInProgress, removeInProgress, saveInProgress) { scan, remove, save ->
        !(scan || remove || save)
    }

    /**
     * STANDARD always; HIGH and BEST as remote config offers them.
     */
    val imageQualities: List<ImageQuality>
        get() {
            val tiers = RemoteConfigRepository.availableTiersConfig
            return buildList {
                add(ImageQuality.STANDARD)
                if (tiers.high.booleanOrFalse()) add(ImageQuality.HIGH)
                if (tiers.pro.booleanOrFalse()) add(ImageQuality.BEST)
            }
        }

    suspend fun emitScreenState(state: ScreenState) {
        screenStateFlow.emit(state)
    }

    fun setScanInProgress(inProgress: Boolean) {
        scanInProgress.value = inProgress
    }

    fun setRemoveInProgress(inProgress: Boolean) {
        removeInProgress.value = inProgress
    }

    fun setSaveInProgress(inProgress: Boolean) {
        saveInProgress.value = inProgress
    }

    fun logFirstProcessedImage(logged: Boolean) {
        hasLoggedProcessedImage = logged
        Firebase.analytics.logEvent("EDITOR_FIRST_PROCESSED_IMAGE", Bundle().apply {
            putString("session_id", sessionId)
        })
    }

    fun logFirstSaveClick(logged: Boolean) {
        hasLoggedClickSave = logged
        Firebase.analytics.logEvent("EDITOR_FIRST_CLICK_SAVE", Bundle().apply {
            putString("session_id", sessionId)
            putString("image_id", imageId)
        })
    }

    /**
     * Shows the picked image (the preview the picker wrote to the output file).
     */
    fun loadInitialBitmap() {
        viewModelScope.launch(Dispatchers.IO) {
            emitScreenState(ScreenState.FullScreenLoading)
            val bitmap = BitmapFactory.decodeFile(bitmapHandler.outputFile().absolutePath)
            originalBitmap = bitmap
            currentBitmapFlow.value = bitmap
            emitScreenState(ScreenState.Idle)
        }
    }

    /**
     * Forgets the detection and one-touch results of the previous image.
     */
    fun reset() {
        autoScanDone = false
        oneTouchScanDone = false
        imageSaved = false
        hasEditResult = false
        detectedObjectsFlow.value = null
        oneTouchUiState.value = OneTouchUiModel()
        loadInitialBitmap()
    }

    /**
     * Erases the selected detected objects and the brushed mask. mask is the brushed area at the
     * image's size, or null when nothing was brushed.
     */
    fun processSelection(ids: List<String>, objectTypes: List<String>, mask: Bitmap?) {
        viewModelScope.launch(Dispatchers.IO) {
            eraseSelection(ids, objectTypes, mask)
        }
    }

    private suspend fun eraseSelection(ids: List<String>, objectTypes: List<String>, mask: Bitmap?) {
        if (!isNetworkAvailable(context)) {
            emitError(1600, UiEvent.EraseError)
            return
        }
        setRemoveInProgress(true)
        val requestBody = EraseObjectModel().apply {
            sessionId = this@RemoveObjectViewModel.sessionId
            if (this@RemoveObjectViewModel.sessionId.isEmpty()) {
                originalPreviewImage = bitmapHandler.originalPreviewImage()
            }
            // Everything erased so far goes back as the base mask
            editHistory.lastOrNull()?.editedImage?.mask?.let {
                maskBase = bitmapHandler.encodeMask(it, "mask_base")
            }
            mask?.let {
                maskBrush = bitmapHandler.encodeBitmap(it, "mask_brush", Bitmap.CompressFormat.PNG)
            }
            maskObjects = (detectedObjectsFlow.value ?: emptyList())
                .filter { ids.contains(it.requiredMaskId) && it.requiredMaskId !in removedIds }
                .map { MaskObject(it.box.map { value -> value.toInt() }, it.mask) }
        }
        val response = safeApiCall {
            api.eraseObject(
                requestBody.sessionId,
                requestBody.originalImage,
                requestBody.maskBase,
                requestBody.maskBrush,
                requestBody.maskObjects,
            )
        }
        when (response) {
            is CustomResult.Success -> {
                sessionId = response.data.sessionId ?: sessionId
                imageId = response.data.editedImage?.imageId ?: imageId
                response.data.editedImage?.image?.let { image ->
                    currentBitmapFlow.value = BitmapBase64.decode(context, image)
                }
                response.data.applyEraseResponse(ids)
                imageSaved = false
                hasEditResult = true
                // A new edit invalidates the redo history
                redoHistory.clear()
                if (!hasLoggedProcessedImage) logFirstProcessedImage(true)
                Firebase.analytics.logEvent("EDITOR_REMOVE_OBJECTS", Bundle().apply {
                    putString("session_id", sessionId)
                    putString("object_types", objectTypes.joinToString(","))
                    putBoolean("brush", mask != null)
                })
                emitScreenState(ScreenState.ImageRemoveLoaded)
            }
            is CustomResult.Error -> emitError(response.errorCode, UiEvent.EraseError)
        }
        setRemoveInProgress(false)
    }

    /**
     * Asks the server which objects are worth removing in one go. Status 2 when there are none,
     * 3 when there are, 5 on an error.
     */
    fun startOneTouchScan() {
        viewModelScope.launch(Dispatchers.IO) {
            if (!isNetworkAvailable(context)) {
                oneTouchUiState.update { OneTouchUiModel.copy(it, null, null, null, 5, 7) }
                emitScreenState(ScreenState.Idle)
                emitError(1600, UiEvent.ScanError)
                return@launch
            }
            setScanInProgress(true)
            oneTouchUiState.update { OneTouchUiModel.copy(it, null, null, null, 1, 7) }
            val model = ScanObjectModel()
            if (sessionId.isEmpty()) {
                model.setOriginalPreviewImage(bitmapHandler.outputFile())
            } else model.setSessionId(sessionId)
            val response = safeApiCall {
                api.scanOneTouch(Locale.getDefault().language, model.sessionId, model.originalPreviewImage)
            }
            when (response) {
                is CustomResult.Success -> {
                    oneTouchScanDone = true
                    sessionId = response.data.sessionId.ifEmpty { sessionId }
                    if (imageId.isEmpty()) imageId = sessionId
                    // Objects already erased in this session are not suggested again
                    val suggested = response.data.objects.filter { it.requiredMaskId !in removedIds }
                    val status = if (suggested.isEmpty()) 2 else 3
                    oneTouchUiState.update { OneTouchUiModel.copy(it, suggested, null, null, status, 6) }
                    emitScreenState(ScreenState.Idle)
                }
                is CustomResult.Error -> {
                    oneTouchUiState.update { OneTouchUiModel.copy(it, null, null, null, 5, 7) }
                    emitScreenState(ScreenState.Idle)
                    emitError(response.errorCode, UiEvent.ScanError)
                }
            }
            setScanInProgress(false)
        }
    }

    fun scanObjects() = startOneTouchScan()

    fun eraseObjects(ids: List<String>, objectTypes: List<String>, mask: Bitmap?) = processSelection(ids, objectTypes, mask)

    fun saveImage() = saveImageToGallery()

    fun saveImageWithQuality(quality: ImageQuality, handleDialog: Boolean) = saveLargeImageToGallery(quality, handleDialog)

    /**
     * Saves the image now shown, as it is, to the gallery.
     */
    fun saveImageToGallery() {
        viewModelScope.launch(Dispatchers.IO) {
            val bitmap = currentBitmapFlow.value ?: return@launch
            setSaveInProgress(true)
            emitScreenState(ScreenState.ImageSavingLoading)
            saveToGallery(bitmap)
            setSaveInProgress(false)
        }
    }

    /**
     * STANDARD saves the image now shown; HIGH and BEST have the server apply the edits to the
     * full-size original first.
     */
    fun saveLargeImageToGallery(quality: ImageQuality, handleDialog: Boolean) {
        if (quality == ImageQuality.STANDARD) {
            saveImageToGallery()
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            setSaveInProgress(true)
            emitScreenState(ScreenState.ImageSavingLoading)
            saveImageFromServer(SaveImageRequest(quality, handleDialog))
            setSaveInProgress(false)
        }
    }

    private suspend fun saveImageFromServer(request: SaveImageRequest) {
        if (!isNetworkAvailable(context)) {
            emitError(1600, UiEvent.SaveImage(request.quality))
            return
        }
        val preview = currentBitmapFlow.value ?: return
        val model = SaveLargeImageModel(
            sessionId = sessionId,
            originalImage = filePart(File(bitmapHandler.cachePath()), "original_image"),
            previewImage = bitmapHandler.encodeBitmap(preview, "preview_image", Bitmap.CompressFormat.JPEG),
            maskBase = editHistory.lastOrNull()?.editedImage?.mask?.let { bitmapHandler.encodeMask(it, "mask_base") },
        )
        val result = safeApiCall {
            api.saveLargeImage(model.sessionId, model.originalImage, model.previewImage, model.maskBase)
        }
        when (result) {
            is CustomResult.Success -> {
                val image = result.data.image
                val bitmap = image?.let { downloadBitmap(it) }
                if (bitmap == null) {
                    emitError(1400, UiEvent.SaveImage(request.quality))
                    return
                }
                result.data.imageId?.let { imageId = it }
                Firebase.analytics.logEvent("EDITOR_SAVE_LARGE_IMAGE", Bundle().apply {
                    putString("session_id", sessionId)
                    putString("quality", request.quality.name)
                })
                saveToGallery(bitmap)
            }
            is CustomResult.Error -> emitError(result.errorCode, UiEvent.SaveImage(request.quality))
        }
    }

    private suspend fun saveToGallery(bitmap: Bitmap) {
        val saved = writeToGallery(bitmap)
        if (saved == null) {
            emitScreenState(ScreenState.ImageRemoveFailure)
            return
        }
        savedImage = saved
        imageSaved = true
        emitScreenState(ScreenState.ImageSavedLoaded)
    }

    // A new JPEG in the gallery's Pictures folder; null when it cannot be written
    private fun writeToGallery(bitmap: Bitmap): SavedImage? {
        val name = "remove_object_${System.currentTimeMillis()}.jpg"
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        val written = try {
            resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } ?: false
        } catch (e: java.io.IOException) {
            false
        }
        if (!written) {
            resolver.delete(uri, null, null)
            return null
        }
        finalImagePath = uri.toString()
        finalImageName = name
        return SavedImage(uri)
    }

    // The server answers with the image's address, or with the image itself as base64
    private fun downloadBitmap(image: String): Bitmap? =
        if (image.startsWith("http://") || image.startsWith("https://")) {
            try {
                URL(image).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: java.io.IOException) {
                null
            }
        } else BitmapBase64.decode(context, image)

    private fun filePart(file: File, name: String): MultipartBody.Part? {
        if (!file.exists()) return null
        val body = file.asRequestBody("image/*".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData(name, file.name, body)
    }

    /**
     * Records an erase: it goes on the history, and the objects it erased count as removed.
     */
    suspend fun EraseObjectResponseV5.applyEraseResponse(erasedIds: List<String>) {
        deletedIds = erasedIds
        editHistory.push(this)
        removedIds.addAll(erasedIds)
        removeIdsFlow.emit(removedIds.toSet())
        hasEditsFlow.value = true
    }
}
