package app.remoteconfig

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import editing.BackgroundMask

/**
 * Fits a background photo to the cut-out's size (scaled to cover, centred, then cropped) and
 * clears it where the mask keeps the object, so it only shows around the cut-out.
 */
fun RemoveBackgroundRepository.ImageProcessor.fitToSize(
    photo: Bitmap,
    width: Int,
    height: Int,
    mask: BackgroundMask
): Bitmap? {
    if (width <= 0 || height <= 0 || photo.width <= 0 || photo.height <= 0) return null
    val scale = maxOf(width.toFloat() / photo.width, height.toFloat() / photo.height)
    val cropWidth = (width / scale).toInt().coerceIn(1, photo.width)
    val cropHeight = (height / scale).toInt().coerceIn(1, photo.height)
    val left = (photo.width - cropWidth) / 2
    val top = (photo.height - cropHeight) / 2
    val out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(out)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    canvas.drawBitmap(photo, Rect(left, top, left + cropWidth, top + cropHeight), Rect(0, 0, width, height), paint)
    val maskBitmap = mask.bitmap ?: return out
    // The mask's red channel becomes alpha, and that alpha is cut out of the background.
    val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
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
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }
    canvas.drawBitmap(maskBitmap, Rect(0, 0, maskBitmap.width, maskBitmap.height), Rect(0, 0, width, height), maskPaint)
    return out
}
