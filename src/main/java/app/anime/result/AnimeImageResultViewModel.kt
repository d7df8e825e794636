package app.anime.result

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.model.SavedImage
import api.TransactionRecordService
import app.network.safeApiCall
import app.remoteconfig.BitmapHandler
import app.state.UiEvent
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.repository.SubscriptionRepository
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Anime result screen: transforms the picked photo with one style through the backend, keeps
 * every result in a history (undo / redo), makes the video of the shown result on demand and
 * saves the shown result to the gallery.
 */
class AnimeImageResultViewModel(
    context: Context,
    call: TransactionRecordService,
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository
) : BaseViewModel(context, call, bitmapHandler, subscriptionRepository) {

    sealed class AnimeResultEvent : UiEvent {
        object Transforming : AnimeResultEvent()
        object Transformed : AnimeResultEvent()
        object TransformFailed : AnimeResultEvent()
        data class Saved(val image: SavedImage) : AnimeResultEvent()
        object SaveFailed : AnimeResultEvent()

        /** Actions the activity runs itself (tabs, and save and generate through their ad gates). */
        data class TabSelected(val video: Boolean) : AnimeResultEvent()
        object SaveRequested : AnimeResultEvent()
        object GenerateRequested : AnimeResultEvent()
    }

    private val _uiState = MutableStateFlow(AnimeImageResultUiModel())
    val uiState: StateFlow<AnimeImageResultUiModel> = _uiState.asStateFlow()

    /** The shown result, for the video tab. */
    val resultFlow: Flow<AnimeResultItem> = uiState.mapNotNull { it.display }

    private val _events = MutableSharedFlow<AnimeResultEvent>()
    val events: Flow<AnimeResultEvent> = _events.asSharedFlow()

    var styleId: String = ""
        private set

    /**
     * First call for a style: shows the picked photo and transforms it.
     */
    fun transform(style: String) {
        if (styleId == style && _uiState.value.history.isNotEmpty()) return
        styleId = style
        _uiState.update { it.copy(original = bitmapHandler.getProcessingBitmapFilePath()) }
        transformAgain()
    }

    /**
     * Makes one more result with the same style; it is added to the history and shown.
     */
    fun transformAgain() {
        viewModelScope.launch {
            _events.emit(AnimeResultEvent.Transforming)
            val bitmap = bitmapHandler.uploadBitmap()
            if (bitmap == null) {
                _events.emit(AnimeResultEvent.TransformFailed)
                emitError(1400, AnimeResultEvent.TransformFailed)
                return@launch
            }
            val imagePart = bitmapHandler.encodeBitmap(bitmap, "input_image", Bitmap.CompressFormat.JPEG)
            when (val r = safeApiCall { callHelper.animeTransform(imagePart, styleId) }) {
                is CustomResult.Success -> {
                    val url = r.data.imageInfo?.image
                    val file = url?.let { runCatching { download(it) }.getOrNull() }
                    if (file == null) {
                        _events.emit(AnimeResultEvent.TransformFailed)
                        emitError(1400, AnimeResultEvent.TransformFailed)
                        return@launch
                    }
                    val item = AnimeResultItem(
                        result = file.absolutePath,
                        imageInfo = AnimeResultItem.ImageInfo(url),
                        video = r.data.video,
                        extra = r.data.extra
                    )
                    _uiState.update { it.copy(history = it.history + item, display = item) }
                    val bundle = Bundle()
                    bundle.putString("style_id", styleId)
                    Firebase.analytics.logEvent("ANIME_RESULT_TRANSFORM_SUCCESS", bundle)
                    _events.emit(AnimeResultEvent.Transformed)
                }

                is CustomResult.Error -> {
                    _events.emit(AnimeResultEvent.TransformFailed)
                    emitError(r.errorCode, AnimeResultEvent.TransformFailed)
                }
            }
        }
    }

    /** transformAgain under the name the generate button uses. */
    fun onResultAction() = transformAgain()

    /** saveResult under the name the save button uses when no save ad is shown. */
    fun saveWithAd() = saveResult()

    /**
     * The screen's numbered actions as the click listeners send them: 1 image tab, 2 video tab,
     * 3 save, 4 generate again. Save and generate go back to the activity, which shows the ads
     * free users pass first.
     */
    fun onAction(action: Int) {
        val event = when (action) {
            1 -> AnimeResultEvent.TabSelected(false)
            2 -> AnimeResultEvent.TabSelected(true)
            3 -> AnimeResultEvent.SaveRequested
            4 -> AnimeResultEvent.GenerateRequested
            else -> return
        }
        viewModelScope.launch { _events.emit(event) }
    }

    /** onAction under the names the tab, tutorial and save listeners use. */
    fun selectOption(option: Int) = onAction(option)

    fun selectAction(action: Int) = onAction(action)

    fun setStep(step: Int) = onAction(step)

    /** Generate again (action 4), as the retry button asks. */
    fun performAction() = onAction(4)

    /** Shows item, when it is one of the results made so far. */
    fun select(item: AnimeResultItem) {
        _uiState.update { model ->
            if (item in model.history) model.copy(display = item) else model
        }
    }

    fun redo() = move(1)

    private fun move(step: Int) {
        _uiState.update { model ->
            val index = model.history.indexOf(model.display) + step
            if (index in model.history.indices) model.copy(display = model.history[index]) else model
        }
    }

    /**
     * The video tab needs a result: makes one when none was made yet (the transform answer
     * carries the video).
     */
    fun start() {
        if (_uiState.value.history.isEmpty() && styleId.isNotEmpty()) {
            transformAgain()
        }
    }

    /**
     * Saves the shown result to the gallery.
     */
    fun saveResult() {
        val path = _uiState.value.display?.result ?: return
        viewModelScope.launch {
            val image = saveImageToGallery(path)
            if (image == null) {
                _events.emit(AnimeResultEvent.SaveFailed)
                return@launch
            }
            val bundle = Bundle()
            bundle.putString("style_id", styleId)
            Firebase.analytics.logEvent("ANIME_RESULT_CLICK_SAVE", bundle)
            _events.emit(AnimeResultEvent.Saved(image))
        }
    }

    private suspend fun download(url: String): File = withContext(Dispatchers.IO) {
        val file = File(context.cacheDir, "anime_${System.currentTimeMillis()}.jpg")
        URL(url).openStream().use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        file
    }
}
