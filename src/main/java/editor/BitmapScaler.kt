package editor

import android.graphics.Bitmap

/**
 * Scales bitmaps down for preview; a bitmap already within the size is returned as it is.
 */
class BitmapScaler {

    // Scales so the longer side is at most maxSize, e.g. 4000x3000 to 2000 gives 2000x1500.
    fun scale(bitmap: Bitmap?, maxSize: Int): Bitmap {
        requireNotNull(bitmap) { "No bitmap to scale" }
        val longer = maxOf(bitmap.width, bitmap.height)
        if (longer <= maxSize || maxSize <= 0) {
            return bitmap
        }
        val ratio = maxSize.toFloat() / longer
        val width = maxOf(1, (bitmap.width * ratio).toInt())
        val height = maxOf(1, (bitmap.height * ratio).toInt())
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }
}
