package app.enhance.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.event.EnhanceEvent
import app.model.SavedImage
import api.TransactionRecordService
import app.network.safeApiCall
import app.remoteconfig.BitmapHandler
import app.state.LoadingState
import app.state.UiEvent
import premium.ProUserState
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import enhance.EnhanceUiEvent
import ixvelio.app.remove.network.ProgressRequestBody
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.repository.SubscriptionRepository
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Uploads the picked image to the enhance call and serves its results: three model options for
 * the whole image and for each detected face, at zoom 2 or 4. Faces past the free quota stay
 * locked for free users.
 */
class EnhanceImageViewModel(
    context: Context,
    call: TransactionRecordService,
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository
) : BaseViewModel(context, call, bitmapHandler, subscriptionRepository) {

    sealed class EnhanceImageState {
        /** First state: show the picked image and start enhancing it. */
        object EnhanceImageDefaultState : EnhanceImageState()

        /** Enhance again after an error. */
        object EnhanceImageRetryState : EnhanceImageState()

        /** The whole image is selected (not a face). */
        object EnhanceImageSavedState : EnhanceImageState()

        class EnhanceImageZoom2XState : EnhanceImageState()

        class EnhanceImageZoom4XState : EnhanceImageState()

        /** A face is selected, by its index (faceId). */
        open class EnhanceImageFaceState(@JvmField val faceId: Int) : EnhanceImageState()

        /** A face is selected, by its index; the face state under the name the screen uses. */
        class EnhanceImageModelState(val index: Int) : EnhanceImageFaceState(index)

        /** A result option (model) is selected, 0-based. */
        data class EnhanceImageSelectResultState(val index: Int) : EnhanceImageState()
    }

    /**
     * One detected face: its crop before enhancing and its box (left, top, right, bottom) in the
     * uploaded image.
     */
    data class FaceModel(
        @JvmField val index: Int,
        @JvmField val face: String?,
        @JvmField val box: List<Int>,
        @JvmField val enabled: Boolean,
        @JvmField val selected: Boolean
    ) {
        /** The face index under the name the save log reads. */
        @JvmField
        val id: Int = index
    }

    data class FaceDetectionResult(@JvmField val faces: List<FaceModel>)

    /**
     * selectedIndex is the number of result options the enhance call returned; 0 before any
     * result.
     */
    data class UiState(val faces: List<FaceModel>, val selectedIndex: Int)

    /** Kept until the screen collects them: the first one is sent while the screen is created. */
    private val _uiEvents = Channel<UiEvent>(Channel.BUFFERED)
    val uiEvents: Flow<UiEvent> = _uiEvents.receiveAsFlow()

    private val _events = MutableSharedFlow<EnhanceEvent>()
    val events: Flow<EnhanceEvent> = _events.asSharedFlow()

    private val beforeImage = MutableStateFlow<String?>(null)
    val beforeImageFlow: Flow<String?> = beforeImage

    private val sliderImage = MutableStateFlow<String?>(null)
    val sliderImageFlow: Flow<String?> = sliderImage

    private val placeholder = MutableStateFlow<String?>(null)
    val placeholderFlow: Flow<String?> = placeholder

    private val _uiState = MutableStateFlow(UiState(emptyList(), 0))
    @JvmField
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()
    val uiStateFlow: StateFlow<UiState> get() = uiState

    private val _faceDetection = MutableStateFlow(FaceDetectionResult(emptyList()))
    @JvmField
    val faceDetection: StateFlow<FaceDetectionResult> = _faceDetection.asStateFlow()

    private val _isEnhancing = MutableStateFlow(false)
    @JvmField
    val isEnhancing: StateFlow<Boolean> = _isEnhancing.asStateFlow()

    /**
     * True while enhancing: the screen then locks the face list and the action buttons.
     */
    val selectableFlow: Flow<Boolean> = isEnhancing

    @JvmField
    val loadingState = MutableStateFlow<LoadingState>(LoadingState.Idle.INSTANCE)

    @JvmField
    var state: EnhanceImageState = EnhanceImageState.EnhanceImageDefaultState

    @JvmField
    var selectedModel: Int = 0

    @JvmField
    var savedImage: SavedImage? = null

    /**
     * Back asks first once there is an enhanced result that is not saved yet.
     */
    val shouldConfirmBack: Boolean
        get() = results.isNotEmpty() && savedImage == null

    private var imagePath: String? = null
    private var requestId: String? = null
    private var zoom = 2
    private var results: List<String> = emptyList()
    private var selectedFace: Int? = null

    fun select(newState: EnhanceImageState) {
        state = newState
        when (newState) {
            EnhanceImageState.EnhanceImageDefaultState -> viewModelScope.launch {
                val path = bitmapHandler.getProcessingBitmapFilePath()
                imagePath = path
                placeholder.value = path
                beforeImage.value = path
                _uiEvents.send(EnhanceUiEvent(path))
            }

            EnhanceImageState.EnhanceImageRetryState -> viewModelScope.launch {
                imagePath?.let { enhance(it, zoom, true) }
            }

            EnhanceImageState.EnhanceImageSavedState -> {
                selectedFace = null
                viewModelScope.launch { showSelection() }
            }

            is EnhanceImageState.EnhanceImageZoom2XState -> viewModelScope.launch {
                imagePath?.let { enhance(it, 2, false) }
            }

            // 4x is a pro feature; free users get the premium screen instead.
            is EnhanceImageState.EnhanceImageZoom4XState -> viewModelScope.launch {
                if (ProUserState.isProUser()) {
                    imagePath?.let { enhance(it, 4, false) }
                } else {
                    _uiEvents.send(EnhancePremiumEvent("select_enhance_quality"))
                }
            }

            is EnhanceImageState.EnhanceImageFaceState -> {
                selectedFace = newState.faceId
                viewModelScope.launch { showSelection() }
            }

            is EnhanceImageState.EnhanceImageSelectResultState -> selectModel(newState.index)
        }
    }

    fun selectModel(index: Int) {
        if (index !in results.indices) return
        selectedModel = index
        viewModelScope.launch { showSelection() }
    }

    /**
     * Enhances the picked image again at factor (2 or 4); force re-uploads it.
     */
    suspend fun enhanceAt(factor: Int, force: Boolean) {
        imagePath?.let { enhance(it, factor, force) }
    }

    /** save() under the names the premium and tier callbacks use. */
    fun saveImage() = save()

    fun startDownload() = save()

    suspend fun loadImage(image: String, force: Boolean) {
        enhance(image, zoom, force)
    }

    /**
     * Shows the results again, e.g. when the screen comes back to enhance.
     */
    suspend fun loadResults() {
        val path = imagePath ?: return
        if (results.isEmpty()) enhance(path, zoom, false) else showSelection()
    }

    fun resetFaces() {
        selectedFace = null
        _faceDetection.value = FaceDetectionResult(emptyList())
        _uiState.value = _uiState.value.copy(faces = emptyList())
    }

    /**
     * Downloads the selected result at full size and writes it to the gallery.
     */
    fun save() {
        val id = requestId ?: return
        viewModelScope.launch {
            _events.emit(EnhanceEvent.Saving.INSTANCE)
            val file = runCatching {
                val response = callHelper.downloadEnhancedImage(id, selectedModel)
                val body = response.body() ?: error("no body")
                withContext(Dispatchers.IO) {
                    val out = File(context.cacheDir, "enhance_save_${System.currentTimeMillis()}.jpg")
                    body.byteStream().use { input -> out.outputStream().use { input.copyTo(it) } }
                    out
                }
            }.getOrNull()
            val image = file?.let { saveImageToGallery(it.absolutePath) }
            _events.emit(EnhanceEvent.LoadingFinished.INSTANCE)
            if (image == null) {
                _events.emit(EnhanceEvent.SaveFailed.INSTANCE)
                return@launch
            }
            savedImage = image
            val bundle = Bundle()
            bundle.putInt("model", selectedModel)
            bundle.putInt("zoom", zoom)
            Firebase.analytics.logEvent("EDITOR_ENHANCE_SAVE_IMAGE", bundle)
            _events.emit(EnhanceEvent.Saved.INSTANCE)
        }
    }

    private suspend fun enhance(image: String, factor: Int, force: Boolean) {
        if (_isEnhancing.value) return
        // The same zoom is not asked for twice unless forced (retry).
        if (!force && factor == zoom && results.isNotEmpty()) return
        _isEnhancing.value = true
        _events.emit(EnhanceEvent.Processing.INSTANCE)
        val id = requestId
        val r = if (id == null || force) {
            val bitmap = bitmapHandler.uploadBitmap()
            if (bitmap == null) {
                finishWithError(1400)
                return
            }
            val bytes = ByteArrayOutputStream().use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it)
                it.toByteArray()
            }
            val body = ProgressRequestBody(bytes.toRequestBody("image/jpeg".toMediaType())) { updateUploadProgress(it) }
            val part = MultipartBody.Part.createFormData("image", File(image).name, body)
            safeApiCall { callHelper.enhanceImage(part, factor) }
        } else {
            safeApiCall { callHelper.zoomImage(id, factor) }
        }
        when (r) {
            is CustomResult.Success -> {
                val pro = ProUserState.isProUser()
                val loaded = runCatching {
                    val stamp = System.currentTimeMillis()
                    val faces = r.data.faces.mapIndexed { i, face ->
                        FaceModel(
                            index = face.id,
                            face = face.image?.let { download(it, "enhance_${stamp}_face_$i.jpg").absolutePath },
                            box = face.box,
                            enabled = pro || i < FREE_FACES,
                            selected = false
                        )
                    }
                    // The faces a user may open are enhanced too; the results then come again.
                    val enabledIds = faces.filter { it.enabled }.map { it.index }
                    val urls = if (enabledIds.isEmpty()) r.data.results else {
                        when (val withFaces = safeApiCall { callHelper.enhanceFaces(r.data.requestId, enabledIds) }) {
                            is CustomResult.Success -> withFaces.data.results
                            is CustomResult.Error -> r.data.results
                        }
                    }
                    urls.mapIndexed { i, url -> download(url, "enhance_${stamp}_$i.jpg").absolutePath } to faces
                }.getOrNull()
                uploadFinished()
                if (loaded == null || loaded.first.isEmpty()) {
                    _isEnhancing.value = false
                    _events.emit(EnhanceEvent.ShowNotice.INSTANCE)
                    return
                }
                requestId = r.data.requestId
                zoom = r.data.scale
                results = loaded.first
                if (selectedModel !in results.indices) selectedModel = 0
                selectedFace = null
                _faceDetection.value = FaceDetectionResult(loaded.second)
                _uiState.value = UiState(loaded.second, results.size)
                savedImage = null
                showSelection()
                _isEnhancing.value = false
                _events.emit(EnhanceEvent.Processed.INSTANCE)
                if (loaded.second.isEmpty()) {
                    _events.emit(EnhanceEvent.NoFacesDetected.INSTANCE)
                }
            }

            is CustomResult.Error -> finishWithError(r.errorCode)
        }
    }

    private suspend fun finishWithError(code: Int) {
        _isEnhancing.value = false
        uploadFinished()
        _events.emit(EnhanceEvent.Idle.INSTANCE)
        emitError(code, ErrorEvent)
    }

    /**
     * Upload progress (0..100) goes to loadingState through UploadProgressContinuation.
     */
    private fun updateUploadProgress(progress: Int) {
        val progressRef = Ref.IntRef()
        progressRef.element = progress
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = UploadProgressContinuation(this, progressRef, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Idle after the progress updates, which UploadProgressContinuation sets on the main thread. */
    private suspend fun uploadFinished() = withContext(Dispatchers.Main) {
        loadingState.value = LoadingState.Idle.INSTANCE
    }

    /**
     * Puts the selected image or face, before and after, on the slider. A face's after image is
     * its box cut from the enhanced result.
     */
    private suspend fun showSelection() {
        val face = selectedFace?.let { index -> _faceDetection.value.faces.firstOrNull { it.index == index } }
        val result = results.getOrNull(selectedModel)
        if (face != null && result != null) {
            beforeImage.value = face.face
            sliderImage.value = cropFace(result, face)
        } else {
            beforeImage.value = imagePath
            sliderImage.value = result
        }
    }

    private suspend fun cropFace(result: String, face: FaceModel): String? = withContext(Dispatchers.IO) {
        if (face.box.size < 4) return@withContext null
        val bitmap = BitmapFactory.decodeFile(result) ?: return@withContext null
        val left = (face.box[0] * zoom).coerceIn(0, bitmap.width - 1)
        val top = (face.box[1] * zoom).coerceIn(0, bitmap.height - 1)
        val right = (face.box[2] * zoom).coerceIn(left + 1, bitmap.width)
        val bottom = (face.box[3] * zoom).coerceIn(top + 1, bitmap.height)
        val crop = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top)
        val file = File(context.cacheDir, "enhance_face_${face.index}_${selectedModel}_$zoom.jpg")
        file.outputStream().use { crop.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        file.absolutePath
    }

    private suspend fun download(url: String, name: String): File = withContext(Dispatchers.IO) {
        val file = File(context.cacheDir, name)
        URL(url).openStream().use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        file
    }

    /** Sent when the enhance call failed; the screen shows the error with retry. */
    object ErrorEvent : UiEvent

    /** Sent when a pro feature was asked for by a free user. */
    data class EnhancePremiumEvent(val source: String) : UiEvent

    companion object {
        /** Faces a free user can open; the others show the unlock banner. */
        const val FREE_FACES = 1
    }
}
