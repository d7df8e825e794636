package app.remove.editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.URL

/**
 * Base64 images of the editor: the server sends masks as base64 PNG, edited images as base64 or
 * as the address of the file, and the object list shows base64 thumbnails cropped from the
 * original.
 */
object BitmapBase64 {

    /**
     * Null for a null, empty or unreadable string. An http(s) address is downloaded (off the main
     * thread, as the view model's steps run).
     */
    @JvmStatic
    fun decode(context: Context, base64: String?): Bitmap? {
        if (base64.isNullOrEmpty()) return null
        if (base64.startsWith("http://") || base64.startsWith("https://")) {
            return try {
                URL(base64).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                null
            }
        }
        // A data URL prefix ("data:image/png;base64,") is dropped
        val payload = base64.substringAfter("base64,")
        return try {
            val bytes = Base64.decode(payload, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * The part of bitmap inside rect (image pixels, clamped to the bitmap) as a base64 PNG. Null
     * when nothing of rect lies inside the bitmap.
     */
    @JvmStatic
    fun cropToBase64(bitmap: Bitmap, context: Context, rect: RectF): String? {
        val left = rect.left.toInt().coerceIn(0, bitmap.width)
        val top = rect.top.toInt().coerceIn(0, bitmap.height)
        val right = rect.right.toInt().coerceIn(0, bitmap.width)
        val bottom = rect.bottom.toInt().coerceIn(0, bitmap.height)
        if (right <= left || bottom <= top) return null
        val crop = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top)
        val out = ByteArrayOutputStream()
        crop.compress(Bitmap.CompressFormat.PNG, 100, out)
        if (crop !== bitmap) crop.recycle()
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
