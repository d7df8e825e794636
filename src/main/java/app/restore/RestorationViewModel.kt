/*
 * Restores a photo as soon as the view model is created: the input bitmap is uploaded, the
 * returned image is loaded, saved locally and recorded in uiState along with the ids the server
 * sent back. Those ids feed the optional video step. fetchAnimeVideoIfNeeded asks the server for a
 * video and downloads it to videoPath, which saveVideo then copies to the gallery. Every method
 * reads and writes the single uiState flow, and selectedTabIndex decides whether save and share
 * act on the image or on the video. The order matters: a restore has to succeed before a video can
 * be fetched, and a video has to be downloaded before it can be saved or shared.
 */
package app.restore

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.anime.result.ShareHelper
import app.base.BaseViewModel
import app.network.TransactionRecordService
import app.network.safeApiCall
import app.remoteconfig.AnimeRepository
import app.remoteconfig.BitmapHandler
import app.state.LoadingState
import app.state.ErrorAction
import app.util.createImagePart
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.repository.SubscriptionRepository

class RestorationViewModel(
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    call: TransactionRecordService,
    private val animeRepository: AnimeRepository
) : BaseViewModel(context, call, bitmapHandler, subscriptionRepository) {

    /**
     * Event passed to emitError: video failures send ErrorEvent, and restore failures send
     * ContinueEvent.
     */
    sealed class RestoreEvent: ErrorAction {
        object ErrorEvent : RestoreEvent()
        object ContinueEvent : RestoreEvent()
    }

    val uiState = MutableStateFlow(RestorationUiModel())

    init {
        // The original bitmap goes into state before the restore starts, so the screen has an
        // image to show while the upload runs.
        uiState.update { it.copy(bitmap = bitmapHandler.inputBitmap) }
        restorePhoto()
    }

    private fun clearProgress() {
        uiState.update {
            it.copy(showProgress = null)
        }
    }

    /**
     * A null message becomes ProgressLoading(0), and showing progress always hides the report
     * flag.
     */
    fun setLoadingMessage(msg: Int?) {
        uiState.update {
            it.copy(
                showProgress = LoadingState.ProgressLoading(msg ?: 0),
                isShowReport = false
            )
        }
    }

    fun selectTab(tab: Int) {
        uiState.update {
            it.copy(selectedTabIndex = tab)
        }
    }

    /** selectTab under the names the tab buttons use (1 image, 2 video). */
    fun switchImage(tab: Int) = selectTab(tab)

    /**
     * Same as switchImage: both only set selectedTabIndex.
     */
    fun switchMode(tab: Int) = selectTab(tab)

    /** restorePhoto under the name the retry button uses. */
    fun restore() = restorePhoto()

    /** saveImage under the names the save button (without ads) and the rewarded-ad path use. */
    fun startRestoration() = saveImage()

    /**
     * Same as startRestoration.
     */
    fun save() = saveImage()

    /**
     * Share buttons 1..4: Instagram, Facebook, WhatsApp, other apps.
     */
    fun selectOption(option: Int) {
        // Buttons are numbered from 1, so option 3 maps to index 2. An option of 0 or past the
        // last constant gives null, and nothing is shared.
        SocialMedia.values().getOrNull(option - 1)?.let { share(it) }
    }

    fun onOptionClick(option: Int) = selectOption(option)

    fun saveVideo(nextTab: Boolean, onSuccess: (() -> Unit)?) {
        val e = Bundle()
        Firebase.analytics.logEvent("RESTORATION_CLICK_SAVE_VIDEO", e)

        // savedVideoUri is set only after a successful gallery save, so later saves and shares
        // reuse it instead of copying the file again.
        val savedUri = uiState.value.savedVideoUri

        // Check if already saved
        if (!savedUri.isNullOrEmpty()) {
            uiState.update {
                it.copy(shouldNextTab = nextTab)
            }
            // On this cached path the callback runs synchronously, before saveVideo returns.
            onSuccess?.invoke()
            return
        }

        viewModelScope.launch {
            // Without a downloaded video this ends quietly and onSuccess is never called. A failed
            // save leaves state unchanged, skips the callback and reports error 1400.
            val videoPath = uiState.value.videoPath ?: return@launch

            runCatching {
                animeRepository.saveVideoToGallery(videoPath)
            }.onSuccess { filePath ->
                uiState.update {
                    it.copy(
                        shouldNextTab = nextTab,
                        savedVideoUri = filePath
                    )
                }
                onSuccess?.invoke()
            }.onFailure {
                emitError(
                    code = 1400,
                    event = RestoreEvent.ErrorEvent
                )
            }

        }
    }

    /**
     * On tab 1 this saves resultUrl inside a coroutine. Any other tab goes to saveVideo with
     * nextTab true and no callback.
     */
    fun saveImage() {
        // Image tab
        if (uiState.value.selectedTabIndex == 1) {
            viewModelScope.launch {
                saveImageToGallery(uiState.value.resultUrl)
            }
            val e = Bundle()
            Firebase.analytics.logEvent("RESTORATION_CLICK_SAVE_IMAGE", e)
        } else {
            saveVideo(true, null)
        }
    }

    fun fetchAnimeVideoIfNeeded() {
        // A non-empty videoUrl means the video was already fetched, so it is requested only once.
        if (!uiState.value.videoUrl.isNullOrEmpty()) return

        viewModelScope.launch {
            // Both ids come only from a successful restorePhoto. Without them the coroutine ends
            // before any progress is shown.
            val inputId = uiState.value.inputId?.takeIf { it.isNotEmpty() } ?: return@launch
            val cdnUrl = uiState.value.cdnUrl?.takeIf { it.isNotEmpty() } ?: return@launch
            setLoadingMessage(R.string.popup_loading_generate_video)
            when (val r = safeApiCall { callHelper.createAnimeVideo(inputId, cdnUrl, null) }) {
                is CustomResult.Success -> {
                    runCatching {
                        // The downloaded path becomes videoPath, which saveVideo needs before it
                        // can copy anything to the gallery.
                        animeRepository.downloadVideo(r.data.videoUrl.orEmpty())
                    }.onSuccess { filePath ->
                        uiState.update {
                            // Progress is cleared in the same update that stores the video, so the
                            // screen never sees one change without the other.
                            it.copy(
                                showProgress = null,
                                videoUrl = r.data.videoUrl.orEmpty(),
                                videoPath = filePath
                            )
                        }
                    }.onFailure {
                        clearProgress()
                        emitError(
                            code = 1400,
                            event = RestoreEvent.ErrorEvent
                        )
                    }
                }

                is CustomResult.Error -> {
                    clearProgress()
                    emitError(
                        code = r.errorCode,
                        event = RestoreEvent.ErrorEvent
                    )
                }
            }
        }
    }

    fun restorePhoto() {
        viewModelScope.launch {
            setLoadingMessage(msg = null)
            val imagePart = createImagePart(bitmapHandler.uploadBitmap(), "input_image")
            when (val r = safeApiCall { callHelper.restoreImage(imagePart) }) {
                is CustomResult.Success -> {
                    val cdnImage = r.data.outputImage
                    val cdnUrl = cdnImage?.image
                    val bitmap = cdnUrl?.let {
                        loadBitmap(context, it)
                    }
                    // bitmap is null when the response has no image URL or when loadBitmap returns
                    // null. In that case the report flag is raised and a ContinueEvent is sent.
                    if (bitmap == null) {
                        clearProgress()
                        uiState.update { it.copy(isShowReport = true) }
                        emitError(
                            code = 1400,
                            event = RestoreEvent.ContinueEvent
                        )
                        // Progress was already cleared above, so returning here loses nothing from
                        // the shared clearProgress at the end.
                        return@launch
                    }

                    // The URI of the local copy becomes resultUrl, which image save and image
                    // share both read.
                    val resultUri = bitmapHandler.saveBitmap(bitmap)
                    uiState.update {
                        // The !! can only be reached when bitmap is non-null. That means cdnUrl
                        // was non-null, and so was outputImage.
                        it.copy(
                            inputId = r.data.imageId,
                            cdnUrl = r.data.outputImage!!.imageId,
                            originalImageUrl = cdnUrl,
                            resultUrl = resultUri
                        )
                    }
                }

                is CustomResult.Error -> {
                    uiState.update { it.copy(isShowReport = true) }
                    emitError(
                        code = r.errorCode,
                        event = RestoreEvent.ContinueEvent
                    )
                }
            }

            // Runs after both the success branch and the Error branch. It does not run after the
            // early return above.
            clearProgress()
        }
    }

    fun share(value: SocialMedia) {
        // Image tab
        if (uiState.value.selectedTabIndex == 1) {
            val resultUrl = uiState.value.resultUrl
            if (!resultUrl.isNullOrEmpty()) {
                ShareHelper.share(context, resultUrl, "image/*", value)
                val e = Bundle()
                Firebase.analytics.logEvent("RESTORATION_CLICK_SHARE_IMAGE", e)
            }
        } else {
            // A video share first saves the file with nextTab false, then shares the gallery copy.
            // The callback runs only once a save has succeeded.
            saveVideo(false) {
                val savedVideoUri = uiState.value.savedVideoUri
                if (!savedVideoUri.isNullOrEmpty()) {
                    ShareHelper.share(context, savedVideoUri, "video/*", value)
                }
            }
            // This is logged right away, even if the save fails, because saveVideo returns before
            // its coroutine finishes.
            val e = Bundle()
            Firebase.analytics.logEvent("RESTORATION_CLICK_SHARE_VIDEO", e)
        }
    }

}
