/*
 * Holds the screen's state in a MutableStateFlow and turns user edits into that state, an undo
 * history and a saved image. Selecting a background or finishing a slider drag calls pushHistory,
 * which appends a snapshot of the selection, opacity, blur and both transforms unless that
 * snapshot matches the last one. For a color background the slider writes opacity into the state;
 * otherwise it runs setBlur in a coroutine that the next slider value cancels. Saving applies the
 * object transform to the edit bitmap, has the repository composite the result over the chosen
 * color or photo, writes it as PNG or JPEG, and reports the outcome through uiState or an error
 * event.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.remoteconfig.BitmapHandler
import app.remoteconfig.RemoveBackgroundRepository
import app.remoteconfig.editBackgroundWithPhoto
import app.state.LoadingState
import app.state.ViewEvent
import app.transaction.TransactionRecordService
import app.transform.ImageTransform
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import java.io.File
import java.util.Stack
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.remove.repository.SubscriptionRepository

class EditBackgroundViewModel(
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    call: TransactionRecordService,
    private val removeBackgroundRepository: RemoveBackgroundRepository
) :
    BaseViewModel(
        context,
        call,
        bitmapHandler,
        subscriptionRepository
    ) {
    /**
     * DefaultEvent is the single event payload, sent with code 1400 whenever a save fails.
     */
    sealed class EditEvent : ViewEvent {
        object DefaultEvent : EditEvent()
    }

    // The Java listeners read these as fields.
    @JvmField
    val uiState = MutableStateFlow(EditBackgroundUiModel())

    /**
     * Holds the latest blur coroutine so that a new slider value cancels the previous one before
     * it starts its own.
     */
    private var opacityJob: Job? = null
    /**
     * onCleared deletes the file at this path if it still exists; null means there is nothing to
     * delete.
     */
    internal var tempFilePath: String? = null

    /**
     * pushHistory compares new snapshots against the last element of undoStack and appends to it.
     */
    @JvmField
    val undoStack = Stack<HistoryParams>()
    @JvmField
    val redoStack = Stack<HistoryParams>()
    /**
     * Mirrors undoStack.size and is updated right after each push.
     */
    val historySize = MutableStateFlow(0)

    // Names the screen's coroutine files use for this view model's parts.
    internal val _uiState get() = uiState
    internal val repository get() = removeBackgroundRepository
    internal val backgroundRepository get() = call

    /**
     * These private suspend wrappers pass straight through to loadBackgroundTemplates, setBlur and
     * emitError with unchanged arguments.
     */
    private suspend fun BackgroundTemplatesCoroutine() = loadBackgroundTemplates()

    private suspend fun SetBlurCoroutine(blur: Float) = setBlur(blur)

    private suspend fun emitViewEvent(code: Int, event: ViewEvent) = emitError(code, event)

    init {
        // Runs once per view model instance, and viewModelScope cancels it if the view model is
        // cleared first.
        viewModelScope.launch {
            BackgroundTemplatesCoroutine()
        }
    }

    private fun clearResult() {
        // Only progressLoading is reset; every other field is copied unchanged.
        uiState.update {
            it.copy(
                progressLoading = null,
            )
        }
    }

    fun selectBackground(
        type: BackgroundType?,
        item: String,
    ) {
        // item is the color code or photo URL reported by the selection list. It is stored paired
        // with its type, then recorded as a history step.
        uiState.update {
            it.copy(
                selectedItemId = Pair(type, item),
            )
        }
        pushHistory()
    }

    fun updateOpacity(opacity: Float, finished: Boolean) {
        // With a color selected the value is stored as opacity. With a photo selected, or nothing
        // selected, the same value is applied as blur instead.
        val hasSelectedColor = uiState.value.selectedItemId?.first is BackgroundType.ColorType
        if (hasSelectedColor) {
            uiState.update {
                it.copy(opacity = opacity)
            }
        } else {
            // Cancelling first means that while the user drags, only the newest value's setBlur
            // keeps running.
            opacityJob?.cancel()
            opacityJob = viewModelScope.launch {
                SetBlurCoroutine(opacity)
            }
        }
        // History and analytics run only when the drag finishes, so one drag adds a single undo
        // entry rather than one per intermediate value.
        if (finished) {
            pushHistory()
            if (hasSelectedColor) {
                val bundle = Bundle()
                Firebase.analytics
                    .logEvent("REMOVEBG_EDITBG_COLOR_CLICK_OPACITY", bundle)
            } else {
                // Tab index 1 logs the upload blur event; any other tab logs the image blur event.
                if (uiState.value.selectedTabIndex == 1) {
                    val bundle = Bundle()
                    Firebase.analytics
                        .logEvent("REMOVEBG_EDITBG_UPLOAD_CLICK_BLURBG", bundle)
                } else {
                    val bundle = Bundle()
                    Firebase.analytics
                        .logEvent("REMOVEBG_EDITBG_IMAGE_CLICK_BLURBG", bundle)
                }
            }

        }
    }


    fun pushHistory() {
        val selectedItemId = uiState.value.selectedItemId
        val opacity = uiState.value.opacity
        val blur = uiState.value.blur
        val objectInfo = uiState.value.objectInfo
        val backgroundInfo = uiState.value.backgroundInfo
        // Null when the undo stack is empty.
        val latestParams = undoStack.lastOrNull()

        // With an empty stack, latestParams?.opacity is null and never equals the Float opacity,
        // so the first call always pushes. Later calls skip only when every field matches, and the
        // transforms are compared with equals.
        if (
            latestParams?.selectedItemId?.first == selectedItemId?.first
            && latestParams?.selectedItemId?.second == selectedItemId?.second
            && latestParams?.opacity == opacity
            && latestParams?.blur == blur
            && latestParams?.objectInfo == uiState.value.objectInfo
            && latestParams?.backgroundInfo == uiState.value.backgroundInfo
        ) {
            return
        }

        // The size flow is updated after the push so that observers see the new count.
        undoStack.add(
            HistoryParams(
                selectedItemId = selectedItemId,
                opacity = opacity,
                blur = blur,
                objectInfo = objectInfo,
                backgroundInfo = backgroundInfo
            )
        )
        historySize.update { undoStack.size }
    }

    // The Java undo/redo listeners read the entries' fields directly.
    data class HistoryParams(
        @JvmField
        val selectedItemId: Pair<BackgroundType?, String?>?,
        @JvmField
        val opacity: Float,
        @JvmField
        val blur: Float,
        @JvmField
        val objectInfo: ImageTransform?,
        @JvmField
        val backgroundInfo: ImageTransform?
    )
        : HistoryEntry(selectedItemId, opacity, blur, objectInfo, backgroundInfo)

    /**
     * A history step under the field names the undo listener reads: background is the selection,
     * color the opacity, image the blur, blurRadius the object transform and transform the
     * background transform.
     */
    open class HistoryEntry(
        @JvmField val background: Pair<BackgroundType?, String?>?,
        @JvmField val color: Float,
        @JvmField val image: Float,
        @JvmField val blurRadius: ImageTransform?,
        @JvmField val transform: ImageTransform?,
    )

    /**
     * The edit bitmap is recycled because the view model owns it, and it cannot be drawn after
     * this.
     */
    override fun onCleared() {
        super.onCleared()
        uiState.value.editBitmap?.recycle()
        tempFilePath?.also {
            val file = File(it)
            if (file.exists()) {
                file.delete()
            }
        }
    }

    // Save button and the error dialog's retry both run the save again.
    fun save() = saveImageToGallery()

    fun retry() = saveImageToGallery()

//  <editor-fold desc="Save">
    fun saveImageToGallery() {
        // If the edit bitmap, the selected item id or its type is null, the coroutine returns
        // before any progress is shown.
        viewModelScope.launch {
            val editBitmap = uiState.value.editBitmap ?: return@launch
            val objectPath = editBitmap
            // For ColorType this is a color string; for a photo it is the background URL passed to
            // the repository.
            val backgroundPath = uiState.value.selectedItemId?.second ?: return@launch

            val type = uiState.value.selectedItemId?.first ?: return@launch
            val objectInfo = uiState.value.objectInfo

            // Translation is converted from view units to bitmap pixels. A bitmap 1000 px wide
            // shown in a 500-wide view with translationX 50 gives x = 1000 * 50 / 500 = 100. The
            // output keeps the original size, so content moved past the edges is clipped.
            val objectBitmap = if (objectInfo != null) {
                val objectBitmap = objectPath
                val originObjectWidth = objectBitmap.width
                val originObjectHeight = objectBitmap.height
                val x: Float =
                    originObjectWidth * objectInfo.translationX / objectInfo.viewWidth
                val y: Float =
                    originObjectHeight * objectInfo.translationY / objectInfo.viewHeight
                Bitmap.createBitmap(
                    objectBitmap.width,
                    objectBitmap.height,
                    objectBitmap.config
                ).apply {
                    val canvas = Canvas(this)
                    val paint = Paint().apply {}
                    // Scale and rotation pivot on the bitmap centre, and the translation is
                    // applied last, so the scale does not multiply it.
                    val matrix = Matrix().apply {
                        postScale(
                            objectInfo.scale, objectInfo.scale,
                            objectBitmap.width / 2f, objectBitmap.height / 2f
                        )
                        postRotate(
                            objectInfo.rotation,
                            objectBitmap.width / 2f, objectBitmap.height / 2f
                        )
                        postTranslate(x, y)
                    }

                    canvas.drawBitmap(
                        objectBitmap,
                        matrix,
                        paint
                    )
                }
            } else objectPath

            // Progress starts at 0 only after the object bitmap is ready, just before the
            // repository composites it.
            uiState.update {
                it.copy(
                    progressLoading = LoadingState.ProgressLoading(
                        0,
                    )
                )
            }

            val hasSelectedColor = type is BackgroundType.ColorType
            // The color path uses only opacity; the photo path uses blur and the background
            // transform instead.
            val imageBitmap = if (hasSelectedColor) {
                val opacity = uiState.value.opacity
                removeBackgroundRepository.editBackgroundWithColor(objectBitmap, backgroundPath, opacity)
            } else {
                val blur = uiState.value.blur
                val backgroundInfo = uiState.value.backgroundInfo
                removeBackgroundRepository.editBackgroundWithPhoto(
                    backgroundUrl = backgroundPath,
                    objectBitmap,
                    backgroundInfo = backgroundInfo,
                    blur = blur
                )
            }


            // A failed composite clears progress and then emits error code 1400 without saving
            // anything.
            if (imageBitmap == null) {
                clearResult()
                emitViewEvent(1400, EditEvent.DefaultEvent)
                return@launch
            }

            // backgroundPath must parse with Color.parseColor here. For example, a color at
            // opacity 60 saves as PNG, an opaque color at 100 saves as JPEG, and a photo
            // background always saves as JPEG.
            val needTransparent = hasSelectedColor
                    && (Color.parseColor(backgroundPath) == Color.TRANSPARENT
                    || uiState.value.opacity < 100f)
            val format = if (needTransparent) {
                Bitmap.CompressFormat.PNG
            } else Bitmap.CompressFormat.JPEG
            val result = removeBackgroundRepository.saveBitmapToFile(
                imageBitmap,
                format = format
            )

            // Clearing progress, storing the result and raising the popup flag happen in one
            // update, so observers see them together.
            if (result != null) {
                uiState.update {
                    it.copy(
                        progressLoading = null,
                        saveImageResult = result,
                        shouldShowSaveImagePopup = true,
                    )
                }
            } else {
                emitViewEvent(1400, EditEvent.DefaultEvent)
                clearResult()

            }

            // The composited bitmap is recycled whether or not saving succeeded. editBitmap is
            // left alone because uiState still holds it.
            imageBitmap.recycle()
        }

    }
// </editor-fold>


}
