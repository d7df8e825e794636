package ixvelio.app.remove.screen.skywizard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import androidx.lifecycle.viewModelScope
import api.TransactionRecordService
import app.base.BaseViewModel
import app.network.safeApiCall
import app.remoteconfig.RemoveBackgroundRepository
import app.state.ErrorAction
import app.state.LoadingState
import ixvelio.app.remove.data.PhotoBackground
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.repository.SubscriptionRepository
import java.io.File
import java.util.Stack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.remoteconfig.BitmapHandler

/**
 * Sky wizard: the backend finds the sky of the picked photo (a mask of its upper region), the
 * user picks a sky from the background list and it is blended into that region. Undo and redo
 * walk the chosen sky URLs.
 */
class SkyWizardViewModel(
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    call: TransactionRecordService,
    private val repository: RemoveBackgroundRepository
) : BaseViewModel(context, call, bitmapHandler, subscriptionRepository) {

    sealed class SkyAction : ErrorAction {
        /** Load the photo, its mask and the sky list again. */
        object Retry : SkyAction()

        /** Save again. */
        object Save : SkyAction()
    }

    val uiState = MutableStateFlow(SkyWizardUiState())

    /** Chosen sky URLs, the current one on top. */
    @JvmField
    val undoStack = Stack<String>()

    @JvmField
    val redoStack = Stack<String>()

    private val skies = HashMap<String, Bitmap>()

    init {
        viewModelScope.launch { loadImageAndMask() }
        viewModelScope.launch { loadSkies() }
        // Whatever changes the chosen sky or the effect (the list, undo, redo, revert) redraws.
        viewModelScope.launch {
            uiState.map { listOf(it.originalBitmap, it.skyMask, it.selectedSkyUrl, it.intensity, it.feather, it.filterIndex) }
                .distinctUntilChanged()
                .collectLatest { updateResult() }
        }
    }

    private fun setLoading(loading: LoadingState?) {
        uiState.update { SkyWizardUiState.copy(it, null, null, null, 0, null, 0f, 0f, null, null, loading, false, false, 3583) }
    }

    /**
     * Reads the prepared photo and asks the backend for its sky mask, sent the small copy the
     * picker wrote for it.
     */
    suspend fun loadImageAndMask() {
        setLoading(LoadingState.ProgressLoading(0))
        val imagePath = bitmapHandler.outputFile().toString()
        val original = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(imagePath) }
        if (original == null) {
            setLoading(null)
            emitError(1400, SkyAction.Retry)
            return
        }
        val maskInput = File("${bitmapHandler.tempDirPath()}be_input_image_temp.jpg").takeIf { it.exists() }
            ?: File(imagePath)
        val part = MultipartBody.Part.createFormData(
            "image", maskInput.name, maskInput.asRequestBody("image/*".toMediaTypeOrNull())
        )
        when (val result = safeApiCall { call.skyMask(part) }) {
            is CustomResult.Error -> {
                setLoading(null)
                emitError(result.errorCode, SkyAction.Retry)
            }
            is CustomResult.Success -> {
                val mask = result.data.outputImage?.let { repository.decodeMask(it) }
                if (mask == null) {
                    setLoading(null)
                    emitError(1400, SkyAction.Retry)
                    return
                }
                uiState.update {
                    SkyWizardUiState.copy(it, original, mask, null, 0, null, 0f, 0f, null, null, null, false, false, 4092 - 512)
                }
            }
        }
    }

    /**
     * The skies offered: the server's backgrounds of the "sky" category, or all of them when
     * none has it.
     */
    suspend fun loadSkies() {
        when (val result = safeApiCall { call.getBackgrounds() }) {
            is CustomResult.Error -> emitError(result.errorCode, SkyAction.Retry)
            is CustomResult.Success -> {
                val all = result.data.backgrounds.orEmpty().filter { !it.url.isNullOrEmpty() }
                val skyList = all.filter { it.category.equals("sky", ignoreCase = true) }.ifEmpty { all }
                uiState.update {
                    SkyWizardUiState.copy(it, null, null, skyList, 0, null, 0f, 0f, null, null, null, false, false, 4091)
                }
            }
        }
    }

    private suspend fun skyBitmap(url: String): Bitmap? =
        skies[url] ?: repository.imageProcessor.loadBitmap(url)?.also { skies[url] = it }

    /**
     * Draws the chosen sky into the sky region of the photo; with no sky the photo is shown as
     * it is.
     */
    suspend fun updateResult() {
        val state = uiState.value
        val original = state.originalBitmap ?: return
        val mask = state.skyMask ?: return
        val url = state.selectedSkyUrl
        if (url == null) {
            uiState.update { SkyWizardUiState.copy(it, null, null, null, 0, null, 0f, 0f, original, null, null, false, false, 3967) }
            return
        }
        // The spinner shows on the chosen card while its sky loads.
        uiState.update { SkyWizardUiState.copy(it, null, null, null, 0, null, 0f, 0f, null, null, null, true, false, 3071) }
        val sky = skyBitmap(url)
        if (sky == null) {
            uiState.update { SkyWizardUiState.copy(it, null, null, null, 0, null, 0f, 0f, null, null, null, false, false, 3071) }
            emitError(1600, SkyAction.Retry)
            return
        }
        val result = withContext(Dispatchers.Default) {
            replaceSky(original, mask, sky, state.intensity, state.feather, state.filterIndex)
        }
        uiState.update { SkyWizardUiState.copy(it, null, null, null, 0, null, 0f, 0f, result, null, null, false, false, 2943) }
    }

    /**
     * Undoes the last sky choice.
     */
    fun undo() {
        if (undoStack.isEmpty()) return
        redoStack.push(undoStack.pop())
        val previous = undoStack.lastOrNull()
        uiState.update { SkyWizardUiState.copy(it, null, null, null, 0, previous, 0f, 0f, null, null, null, false, false, 4079) }
    }

    /**
     * Back to the photo as picked: no sky, default effect, empty history.
     */
    fun revert() {
        undoStack.clear()
        redoStack.clear()
        uiState.update { SkyWizardUiState.copy(it, null, null, null, 0, null, 1f, 4f, null, null, null, false, false, 3975) }
    }

    fun setFilter(filterIndex: Int) {
        uiState.update { SkyWizardUiState.copy(it, null, null, null, filterIndex, null, 0f, 0f, null, null, null, false, false, 4087) }
    }

    fun setIntensity(intensity: Float) {
        uiState.update { SkyWizardUiState.copy(it, null, null, null, 0, null, intensity, 0f, null, null, null, false, false, 4063) }
    }

    /**
     * Runs the three loading jobs again after an error.
     */
    fun retry() {
        viewModelScope.launch { SkyWizardReloadJob(this@SkyWizardViewModel, null).invoke(this) }
        viewModelScope.launch { SkyWizardRefreshJob(this@SkyWizardViewModel, null).invoke(this) }
        viewModelScope.launch { SkyWizardUpdateJob(this@SkyWizardViewModel, null).invoke(this) }
    }

    /**
     * Saves the result (the photo itself while no sky is chosen) to the gallery as JPEG.
     */
    fun requestSave() {
        viewModelScope.launch {
            val state = uiState.value
            val image = state.resultBitmap ?: state.originalBitmap ?: return@launch
            setLoading(LoadingState.ProgressLoading(0))
            val saved = repository.saveBitmapToGallery(image, Bitmap.CompressFormat.JPEG)
            if (saved == null) {
                setLoading(null)
                emitError(1400, SkyAction.Save)
                return@launch
            }
            uiState.update { SkyWizardUiState.copy(it, null, null, null, 0, null, 0f, 0f, null, saved, null, false, true, 1279) }
        }
    }

    fun onSavePopupShown() {
        uiState.update { SkyWizardUiState.copy(it, null, null, null, 0, null, 0f, 0f, null, null, null, false, false, 2047) }
    }

    companion object {
        /**
         * The sky photo covers the image (centre crop) and is blended in where the mask is white,
         * with a soft edge of feather percent of the height. Effect 1 warms and effect 2 cools
         * the sky.
         */
        @JvmStatic
        fun replaceSky(original: Bitmap, mask: Bitmap, sky: Bitmap, intensity: Float, feather: Float, filterIndex: Int): Bitmap {
            val width = original.width
            val height = original.height
            val result = original.copy(Bitmap.Config.ARGB_8888, true)
            // Mask as alpha, softened by scaling it down and up again.
            val soft = (feather.coerceAtLeast(0f) / 100f * height).toInt().coerceAtLeast(1)
            val smallMask = Bitmap.createScaledBitmap(mask, (width / soft).coerceAtLeast(1), (height / soft).coerceAtLeast(1), true)
            val alphaMask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            Canvas(alphaMask).drawBitmap(smallMask, null, Rect(0, 0, width, height), Paint(Paint.FILTER_BITMAP_FLAG).apply {
                colorFilter = ColorMatrixColorFilter(
                    ColorMatrix(
                        floatArrayOf(
                            0f, 0f, 0f, 0f, 0f,
                            0f, 0f, 0f, 0f, 0f,
                            0f, 0f, 0f, 0f, 0f,
                            1f, 0f, 0f, 0f, 0f
                        )
                    )
                )
            })
            val skyLayer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val skyCanvas = Canvas(skyLayer)
            val cover = maxOf(width / sky.width.toFloat(), height / sky.height.toFloat())
            val matrix = Matrix().apply {
                postScale(cover, cover)
                postTranslate((width - sky.width * cover) / 2f, (height - sky.height * cover) / 2f)
            }
            skyCanvas.drawBitmap(sky, matrix, Paint(Paint.FILTER_BITMAP_FLAG).apply { colorFilter = effect(filterIndex) })
            skyCanvas.drawBitmap(alphaMask, 0f, 0f, Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) })
            Canvas(result).drawBitmap(skyLayer, 0f, 0f, Paint().apply { alpha = (intensity.coerceIn(0f, 1f) * 255).toInt() })
            smallMask.recycle()
            alphaMask.recycle()
            skyLayer.recycle()
            return result
        }

        private fun effect(filterIndex: Int): ColorMatrixColorFilter? = when (filterIndex) {
            1 -> ColorMatrixColorFilter(ColorMatrix().apply { setScale(1.1f, 1f, 0.85f, 1f) })
            2 -> ColorMatrixColorFilter(ColorMatrix().apply { setScale(0.9f, 1f, 1.15f, 1f) })
            else -> null
        }
    }
}
