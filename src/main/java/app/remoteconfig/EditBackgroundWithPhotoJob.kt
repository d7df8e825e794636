/*
 * Builds a new bitmap with a photo behind the source image. The photo is loaded from photoPath,
 * fitted to the source's width and height with the mask, adjusted by strength, and drawn first.
 * The source is drawn over it at the same origin. A photo that fails to load, or any exception,
 * gives null, and exceptions are logged.
 */
package app.remoteconfig

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import editing.BackgroundMask
import logging.Logger

class EditBackgroundWithPhotoJob(
    private val editor: RemoveBackgroundRepository,
    private val photoPath: String,
    private val sourceBitmap: Bitmap,
    private val mask: BackgroundMask,
    private val strength: Float,
) {
    suspend fun create(): Bitmap? {
        try {
            val photo = editor.imageProcessor.loadBitmap(photoPath) ?: return null
            val background = editor.imageProcessor.fitToSize(
                photo,
                sourceBitmap.width, sourceBitmap.height, mask
            )
            background?.let { editor.adjustBackground(it, strength) }
            // The output always has the source's size and ARGB_8888, so the source's transparent
            // areas stay transparent until the background fills them.
            val outBitmap = Bitmap.createBitmap(
                sourceBitmap.width,
                sourceBitmap.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(outBitmap)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            // Drawing order matters: the background goes first and the source is layered over it,
            // so the photo shows only where the source is transparent.
            canvas.drawBitmap(background!!, 0f, 0f, paint)
            canvas.drawBitmap(sourceBitmap, 0f, 0f, paint)
            // Recycled only after both draws, because the canvas reads its pixels during
            // drawBitmap.
            background.recycle()
            return outBitmap
        } catch (e: Exception) {
            Logger.logException(e)
            return null
        }
    }
}
