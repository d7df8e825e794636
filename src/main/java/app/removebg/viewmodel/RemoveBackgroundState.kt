package app.removebg.viewmodel

import android.graphics.Bitmap
import android.graphics.Rect
import app.state.LoadingState

/**
 * State shared by the remove-background screens: the picked image with its server mask, and the
 * image and mask being edited (cropped to cropRect when set). addToHistory and resetHistory tell
 * the editor what to do with its history when it takes the new bitmaps.
 */
data class RemoveBackgroundState(
    val processingState: LoadingState.ProgressLoading? = null,
    @JvmField
    val imagePath: String? = null,
    @JvmField
    val maskPath: String? = null,
    val editingBitmap: Bitmap? = null,
    val maskBitmap: Bitmap? = null,
    val editingBitmapPath: String? = null,
    val maskBitmapPath: String? = null,
    val cropRect: Rect? = null,
    val addToHistory: Boolean = false,
    val resetHistory: Boolean = false
) {
    /** The picked image, as the crop hand-over reads it. */
    val image: String?
        get() = imagePath
}
