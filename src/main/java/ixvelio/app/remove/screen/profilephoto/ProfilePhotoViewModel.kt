/*
 * Sends the picked photo at originUri to the server, downloads the cut-out it returns and keeps it
 * for saving. A failed step hides the spinner and shows retry. The cut-out goes through
 * MakePassportPhotoJob into loadResult. Each save or share of a SelectionState runs SaveImageJob,
 * and results land in savedResults and latestSavedResult. renderWithBackground must run before
 * resizeToRatio, because it stores the background colour and orientation that resizeToRatio reads.
 */
package ixvelio.app.remove.screen.profilephoto

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.model.SavedImage
import app.network.safeApiCall
import app.state.LoadingState
import app.state.UiEvent
import ixvelio.app.remove.data.ProfilePhotoConfig
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.repository.SubscriptionRepository
import java.io.ByteArrayOutputStream
import java.net.URL
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import api.TransactionRecordService
import storage.ImageSaver
import util.BitmapHandler

/**
 * Passport photo: the picked photo's background is cut out by the server, then the cut-out is
 * drawn on the chosen colour at the chosen print ratio and saved or shared.
 */
class ProfilePhotoViewModel(
    context: Context,
    call: TransactionRecordService,
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository,
) : BaseViewModel(context, call, bitmapHandler, subscriptionRepository) {

    /**
     * Must be set before loadPhoto runs; reading it earlier throws.
     */
    lateinit var originUri: Uri

    val photoFileUtils = PhotoFileUtils(context)

    @JvmField
    val imageSaver = ImageSaver(context)

    /**
     * Loading while loadPhoto works, then Idle again whether or not it succeeded.
     */
    @JvmField
    val loadingState = MutableStateFlow<LoadingState>(LoadingState.Idle.INSTANCE)

    /**
     * Set only by onMakePassportPhotoSuccess; its ratio, when set, overrides the bitmap's own
     * shape in resizeToRatio.
     */
    val photoState = MutableStateFlow<PhotoLoadResult?>(null)
    val loadResult: StateFlow<PhotoLoadResult?> = photoState.asStateFlow()

    /**
     * Set to null again by consumeSavedResult.
     */
    @JvmField
    val latestSavedResult = MutableStateFlow<SavedImageResult?>(null)

    /**
     * Insertion order is kept, so the last entry matching a selection is the newest one.
     */
    @JvmField
    val savedResults = LinkedHashSet<SavedImageResult>()

    /**
     * replay = 1 gives a late collector the current state: false while loading, true after a
     * failure.
     */
    private val retryVisible = MutableSharedFlow<Boolean>(replay = 1)
    val events: Flow<Boolean> = retryVisible.asSharedFlow()

    // The cut-out, drawn on the background colour when saving.
    private var cutout: Bitmap? = null
    /**
     * Both are written by renderWithBackground; orientation 2 (pin left) holds until the first
     * render.
     */
    private var backgroundColor = Color.WHITE
    private var orientation = 2

    /**
     * Decodes originUri on IO, uploads it, then decodes the returned image URL. An unopenable
     * file, an API error, a missing URL or a download failure each end with a null bitmap and
     * retry shown.
     */
    fun loadPhoto() {
        viewModelScope.launch {
            retryVisible.emit(false)
            loadingState.value = LoadingState.Loading(false)
            val input = withContext(Dispatchers.IO) {
                context.contentResolver.openInputStream(originUri)?.use { BitmapFactory.decodeStream(it) }
            }
            val result = input?.let { bitmap ->
                val part = withContext(Dispatchers.IO) { imagePart(bitmap) }
                // Runs only when the photo decoded; otherwise result stays null.
                safeApiCall { call.cutoutPassportPhoto(part) }
            }
            // Anything but Success counts as failure, as does a Success without an image URL.
            val bitmap = when (result) {
                is CustomResult.Success -> result.data.image?.let { url ->
                    withContext(Dispatchers.IO) {
                        try {
                            // Any exception during the download becomes null instead of escaping
                            // the coroutine.
                            URL(url).openStream().use { BitmapFactory.decodeStream(it) }
                        } catch (e: Exception) {
                            null
                        }
                    }
                }
                else -> null
            }
            // Cleared before branching, so the spinner stops on both paths.
            loadingState.value = LoadingState.Idle.INSTANCE
            if (bitmap != null) {
                onMakePassportPhotoSuccess(bitmap)
            } else {
                retryVisible.emit(true)
            }
        }
    }

    // The picked photo as the "image" form field, PNG.
    private fun imagePart(bitmap: Bitmap): MultipartBody.Part {
        // PNG is lossless, so the quality argument of 100 does not change the bytes.
        val bytes = ByteArrayOutputStream().use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.toByteArray()
        }
        // The upload is a form field named "image" with file name image.png.
        return MultipartBody.Part.createFormData("image", "image.png", bytes.toRequestBody("image/png".toMediaType()))
    }

    suspend fun onMakePassportPhotoSuccess(bitmap: Bitmap) {
        // Kept for renderWithBackground, which throws if this is still null.
        cutout = bitmap
        @Suppress("UNCHECKED_CAST")
        val makePassportPhoto = MakePassportPhotoJob(this, bitmap, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Uri?
        val uri = withContext(Dispatchers.IO, makePassportPhoto) ?: return
        // The ratio of the previous result carries over; on the first load it is null.
        photoState.update { PhotoLoadResult(uri, it?.ratio) }
    }

    /**
     * action travels as its ordinal, and SavedImageResult maps it back, so SAVE must stay 0 and
     * SHARE 1.
     */
    fun saveImageToGallery(selection: SelectionState, action: SaveAction) {
        @Suppress("UNCHECKED_CAST")
        val saveImage = SaveImageJob(this, selection, action.ordinal, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
        viewModelScope.launch(Dispatchers.IO, block = saveImage)
    }

    // Shares the image saved earlier for the same selection.
    fun shareSavedImage(selection: SelectionState) {
        // Does nothing when no result was saved for an equal selection.
        val saved = savedResults.lastOrNull { it.selection == selection } ?: return
        // Reuses the saved image instead of saving again, marked as SHARE.
        latestSavedResult.value = SavedImageResult(saved.image, selection, SaveAction.SHARE.ordinal)
    }

    fun consumeSavedResult() {
        latestSavedResult.value = null
    }

    data class PhotoLoadResult(@JvmField val uri: Uri?, @JvmField val ratio: Float?)

    /**
     * A data class, so selections with the same colour, ratio and orientation are equal;
     * shareSavedImage depends on this.
     */
    data class SelectionState(
        @JvmField val colorHex: String,
        @JvmField val ratio: ProfilePhotoConfig.ProfilePhotoRatio,
        @JvmField val orientation: Int,
    )

    enum class SaveAction { SAVE, SHARE }

    /**
     * Not a data class, so two results are equal only when they are the same instance.
     */
    class SavedImageResult(
        @JvmField val image: SavedImage?,
        @JvmField val selection: SelectionState,
        index: Int,
    ) {
        /**
         * An index outside 0..1 throws ArrayIndexOutOfBoundsException.
         */
        @JvmField
        val action: SaveAction = SaveAction.values()[index]
    }

    sealed class Event : UiEvent {
        object Retry : Event()
        object Close : Event()
    }

    companion object {
        // The cut-out over the background colour, at the cut-out's own size.
        @JvmStatic
        fun renderWithBackground(viewModel: ProfilePhotoViewModel, selection: SelectionState): Bitmap {
            val cutout = checkNotNull(viewModel.cutout) { "No photo to save" }
            val result = Bitmap.createBitmap(cutout.width, cutout.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException
            // on an unknown string.
            viewModel.backgroundColor = Color.parseColor(selection.colorHex)
            viewModel.orientation = selection.orientation
            canvas.drawColor(viewModel.backgroundColor)
            // The cut-out is drawn after the fill, so its transparent pixels show the colour.
            canvas.drawBitmap(cutout, 0f, 0f, null)
            return result
        }

        /**
         * Places bitmap on the same background at the print ratio as the screen shows it: fitted
         * into a full-height box of the photo's ratio, pinned to the side the screen pins it to
         * (orientation 2: left, else right), at the cut-out's own scale.
         */
        @JvmStatic
        fun resizeToRatio(viewModel: ProfilePhotoViewModel, bitmap: Bitmap, ratio: ProfilePhotoConfig.ProfilePhotoRatio): Bitmap {
            val target = ratio.width.toFloat() / ratio.height.toFloat()
            // Example: print ratio 35×45 gives a target of about 0.778. A 600×800 bitmap with no
            // stored ratio gives photo = 0.75 and height = max(800, 600 / 0.75) = 800. Then width
            // = 622, and box is 0 for orientation 2, else 622 − 600 = 22. Left is 0 or 22 and top
            // is 0.
            val photo = viewModel.loadResult.value?.ratio ?: (bitmap.width.toFloat() / bitmap.height)
            val height = maxOf(bitmap.height.toFloat(), bitmap.width / photo)
            val width = (height * target).toInt()
            val result = Bitmap.createBitmap(width, height.toInt(), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            canvas.drawColor(viewModel.backgroundColor)
            val box = if (viewModel.orientation == 2) 0f else width - height * photo
            val left = (box + (height * photo - bitmap.width) / 2).toInt()
            val top = ((height - bitmap.height) / 2).toInt()
            // With a null source rect and a destination of the bitmap's own size, the bitmap is
            // drawn unscaled.
            canvas.drawBitmap(bitmap, null, Rect(left, top, left + bitmap.width, top + bitmap.height), null)
            return result
        }
    }
}
