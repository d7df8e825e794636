/*
 * Holds the restyle screen's state in a StateFlow and its one-off events in a SharedFlow. On
 * creation it parses the style list from remote config and stores the processing bitmap's file
 * path as the original. selectStyle blocks pro styles for free users and passes the work to
 * SelectStyleJob. The job uses uiState, service, download and _events through the internal members
 * here. save writes the current result to the gallery and emits the outcome as an event.
 */
package ixvelio.app.remove.screen.restyle

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.model.SavedImage
import api.TransactionRecordService
import app.remoteconfig.BitmapHandler
import app.state.UiEvent
import premium.ProUserState
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ixvelio.app.remove.data.Effect
import ixvelio.app.remove.repository.SubscriptionRepository
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Restyle screen: the style list (remote config key RESTYLE_STYLES_CONFIG), the picked photo
 * restyled by the backend with the chosen style, and saving the result.
 */
class RestyleViewModel(
    context: Context,
    call: TransactionRecordService,
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository
) : BaseViewModel(context, call, bitmapHandler, subscriptionRepository) {

    data class RestyleUiModel(
        val original: String = "",
        val styles: List<Effect> = emptyList(),
        val selectedStyleId: String? = null,
        val result: String? = null,
        val isLoading: Boolean = false
    )

    sealed class RestyleEvent : UiEvent {
        data class OpenPremium(val source: String) : RestyleEvent()
        data class Saved(val image: SavedImage) : RestyleEvent()
        object SaveFailed : RestyleEvent()
        object StyleFailed : RestyleEvent()
    }

    val uiState = MutableStateFlow(RestyleUiModel())

    /**
     * With no replay or buffer, emit suspends until active collectors receive the event, and an
     * event emitted with no collector is dropped.
     */
    internal val _events = MutableSharedFlow<RestyleEvent>()
    val events = _events.asSharedFlow()

    init {
        // A parse failure, or a JSON value that parses to null, gives an empty list, so the strip
        // shows no tiles.
        val styles = runCatching {
            val json = FirebaseRemoteConfig.getInstance().getString("RESTYLE_STYLES_CONFIG")
            Gson().fromJson<List<Effect>>(json, object : TypeToken<List<Effect>>() {}.type)
        }.getOrNull().orEmpty()
        uiState.update { it.copy(original = bitmapHandler.getProcessingBitmapFilePath(), styles = styles) }
    }

    /**
     * Restyles the photo with styleId; pro styles open the premium screen for free users.
     */
    fun selectStyle(styleId: String) {
        val style = uiState.value.styles.firstOrNull { it.styleId == styleId }
        viewModelScope.launch {
            // An unknown styleId gives a null style, which skips the pro check and is still sent
            // to the job.
            if (style?.isPro == true && !ProUserState.isProUser()) {
                _events.emit(RestyleEvent.OpenPremium("select_restyle_style"))
                return@launch
            }
            SelectStyleJob(this@RestyleViewModel, styleId).run()
        }
    }

    fun save() {
        // With no result yet there is nothing to save, so the call returns without emitting an
        // event.
        val path = uiState.value.result ?: return
        viewModelScope.launch {
            val image = saveImageToGallery(path)
            _events.emit(if (image != null) RestyleEvent.Saved(image) else RestyleEvent.SaveFailed)
        }
    }

    internal suspend fun download(url: String): File = withContext(Dispatchers.IO) {
        // The millisecond timestamp gives each download its own file name in the cache directory;
        // errors from openStream or the copy reach the caller.
        val file = File(context.cacheDir, "restyle_${System.currentTimeMillis()}.jpg")
        URL(url).openStream().use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        file
    }

    internal val service get() = callHelper
}
