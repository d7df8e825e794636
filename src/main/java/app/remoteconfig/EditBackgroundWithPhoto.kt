package app.remoteconfig

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import ixvelio.app.remove.screen.removebg.customview.EditBackgroundView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import multitouch.TransformInfo

/**
 * The object over a photo: the photo covers the frame (moved, scaled and rotated as the user
 * left it on screen) and is blurred by blur percent, as the preview blurs it.
 */
suspend fun RemoveBackgroundRepository.editBackgroundWithPhoto(
    backgroundUrl: String,
    obj: Bitmap,
    backgroundInfo: TransformInfo?,
    blur: Float
): Bitmap? = withContext(Dispatchers.IO) {
    runCatching {
        // A blurred photo is loaded as the preview loads it (Coil, the same blur at the same size),
        // so the saved blur is the one the screen showed; a sharp one at its full size.
        val radius = blur / 100 * EditBackgroundView.MAX_BLUR_RADIUS
        val photo = (if (radius >= 0.5f) loadAsShown(backgroundUrl, radius) else imageProcessor.loadBitmap(backgroundUrl))
            ?: return@runCatching null
        val background = fitToSize(photo, obj.width, obj.height, backgroundInfo)
            ?: return@runCatching null
        val result = Bitmap.createBitmap(obj.width, obj.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(background, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        canvas.drawBitmap(obj, 0f, 0f, Paint(Paint.ANTI_ALIAS_FLAG))
        background.recycle()
        result
    }.getOrNull()
}

/**
 * The photo scaled to cover width x height (centre crop), then the on-screen transform
 * (taken relative to its view size) applied about the centre.
 */
private fun fitToSize(photo: Bitmap, width: Int, height: Int, transform: TransformInfo?): Bitmap? {
    if (width <= 0 || height <= 0) return null
    val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)
    val cover = maxOf(width / photo.width.toFloat(), height / photo.height.toFloat())
    val matrix = Matrix().apply {
        postScale(cover, cover)
        postTranslate((width - photo.width * cover) / 2f, (height - photo.height * cover) / 2f)
        if (transform != null) {
            postScale(transform.scale, transform.scale, width / 2f, height / 2f)
            postRotate(transform.rotation, width / 2f, height / 2f)
            val toBitmapX = if (transform.viewWidth > 0f) width / transform.viewWidth else 1f
            val toBitmapY = if (transform.viewHeight > 0f) height / transform.viewHeight else 1f
            postTranslate(transform.translationX * toBitmapX, transform.translationY * toBitmapY)
        }
    }
    canvas.drawBitmap(photo, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
    return result
}

/**
 * The photo fitted to width x height with the background transform, as the photo job asks it of
 * the image processor.
 */
fun RemoveBackgroundRepository.ImageProcessor.fitToSize(
    photo: Bitmap,
    width: Int,
    height: Int,
    transform: TransformInfo?
): Bitmap? = app.remoteconfig.fitToSize(photo, width, height, transform)
