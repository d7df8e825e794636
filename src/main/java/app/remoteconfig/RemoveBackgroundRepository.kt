package app.remoteconfig

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.graphics.RectF
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import app.model.SavedImage
import coil.Coil
import coil.request.ImageRequest
import imaging.BlurTransformation
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Bitmap work of the remove-background screens: loading and saving files, masks, crops and the
 * composites of the edit-background screen. A mask is white where the object is kept and black
 * (or transparent) where the background is removed. Everything runs on the IO dispatcher.
 */
class RemoveBackgroundRepository(private val context: Context) {

    val imageProcessor = ImageProcessor(context)

    private fun cacheDir(): File = File(context.cacheDir, "remove_background").apply { mkdirs() }

    suspend fun loadBitmap(path: String): Bitmap? = imageProcessor.loadBitmap(path)

    /**
     * Saves a PNG into the cache and returns its path. Each save gets a file of its own (the name
     * and a time stamp), so the files an earlier history step points at stay as they were.
     */
    suspend fun saveBitmapToPath(bitmap: Bitmap, name: String): String = withContext(Dispatchers.IO) {
        val fileName = "${name.ifEmpty { "remove_bg" }}_${System.nanoTime()}"
        val file = File(cacheDir(), "$fileName.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        file.absolutePath
    }

    /**
     * Reads a mask the server sent: a URL to fetch, or a base64 PNG.
     */
    suspend fun decodeMask(mask: String): Bitmap? = withContext(Dispatchers.IO) {
        runCatching {
            if (mask.startsWith("http://") || mask.startsWith("https://")) {
                URL(mask).openStream().use { BitmapFactory.decodeStream(it) }
            } else {
                val bytes = Base64.decode(mask.substringAfter("base64,"), Base64.DEFAULT)
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            }
        }.getOrNull()
    }

    /**
     * Puts a mask of the cropped area back into the frame of the original image: black outside
     * rect, the mask scaled into rect.
     */
    suspend fun cropBitmap(original: Bitmap, mask: Bitmap, rect: Rect): Bitmap? = withContext(Dispatchers.IO) {
        if (rect.isEmpty) return@withContext null
        runCatching {
            val result = Bitmap.createBitmap(original.width, original.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            canvas.drawColor(Color.BLACK)
            canvas.drawBitmap(mask, null, rect, Paint(Paint.FILTER_BITMAP_FLAG))
            result
        }.getOrNull()
    }

    /**
     * The bitmap with the mask as its alpha: the cut-out, transparent where the mask is black.
     */
    suspend fun applyMask(bitmap: Bitmap, mask: Bitmap): Bitmap? = withContext(Dispatchers.IO) {
        runCatching {
            val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            // The mask's red channel becomes the alpha of the result.
            val alphaMask = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            Canvas(alphaMask).drawBitmap(
                mask, null, Rect(0, 0, bitmap.width, bitmap.height),
                Paint(Paint.FILTER_BITMAP_FLAG).apply { colorFilter = maskToAlpha() }
            )
            canvas.drawBitmap(bitmap, 0f, 0f, null)
            canvas.drawBitmap(alphaMask, 0f, 0f, Paint().apply {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            })
            alphaMask.recycle()
            result
        }.getOrNull()
    }

    suspend fun saveBitmapToGallery(bitmap: Bitmap, format: Bitmap.CompressFormat): SavedImage? =
        withContext(Dispatchers.IO) {
            runCatching {
                val extension = if (format == Bitmap.CompressFormat.PNG) "png" else "jpg"
                val mimeType = if (format == Bitmap.CompressFormat.PNG) "image/png" else "image/jpeg"
                val name = "remove_bg_${System.currentTimeMillis()}.$extension"
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, name)
                    put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    }
                }
                val resolver = context.contentResolver
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    ?: return@runCatching null
                val written = resolver.openOutputStream(uri)?.use { bitmap.compress(format, 100, it) } ?: false
                if (!written) {
                    resolver.delete(uri, null, null)
                    return@runCatching null
                }
                SavedImage(uri)
            }.getOrNull()
        }

    suspend fun saveBitmapToFile(
        bitmap: Bitmap,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG
    ): SavedImage? = saveBitmapToGallery(bitmap, format)

    /**
     * The object over a plain colour; opacity is a percentage of the colour's alpha.
     */
    suspend fun editBackgroundWithColor(obj: Bitmap, colorHex: String, opacity: Float): Bitmap? =
        withContext(Dispatchers.IO) {
            runCatching {
                val color = Color.parseColor(colorHex)
                val result = Bitmap.createBitmap(obj.width, obj.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(result)
                if (color != Color.TRANSPARENT) {
                    val alpha = (Color.alpha(color) * opacity.coerceIn(0f, 100f) / 100f).toInt()
                    canvas.drawColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)))
                }
                canvas.drawBitmap(obj, 0f, 0f, Paint(Paint.ANTI_ALIAS_FLAG))
                result
            }.getOrNull()
        }

    /**
     * Blurs a background; strength 0..100 maps to a radius of 0..25 (in the bitmap's pixels per
     * 1000 px of width), done with a box blur over a scaled-down copy.
     */
    fun adjustBackground(bitmap: Bitmap, strength: Float): Bitmap {
        val radius = strength.coerceIn(0f, 100f) / 100f * 25f
        if (radius < 0.5f) return bitmap
        // Downscale so one pixel of the small copy spans about the radius, then scale back up.
        val factor = (radius * bitmap.width / 1000f).coerceAtLeast(1f)
        val smallWidth = (bitmap.width / factor).toInt().coerceAtLeast(1)
        val smallHeight = (bitmap.height / factor).toInt().coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(bitmap, smallWidth, smallHeight, true)
        val result = Bitmap.createScaledBitmap(small, bitmap.width, bitmap.height, true)
        if (small !== bitmap && small !== result) small.recycle()
        return result
    }

    /**
     * The photo as the edit-background preview shows it: loaded by Coil with the preview's blur
     * (radius in the pixels of the size Coil loads it at), or null.
     */
    suspend fun loadAsShown(url: String, radius: Float): Bitmap? = runCatching {
        val request = ImageRequest.Builder(context).data(url)
            .transformations(BlurTransformation(context, radius)).allowHardware(false).build()
        (Coil.imageLoader(context).execute(request).drawable as? BitmapDrawable)?.bitmap
    }.getOrNull()

    private fun maskToAlpha() = ColorMatrixColorFilter(
        ColorMatrix(
            floatArrayOf(
                0f, 0f, 0f, 0f, 0f,
                0f, 0f, 0f, 0f, 0f,
                0f, 0f, 0f, 0f, 0f,
                1f, 0f, 0f, 0f, 0f
            )
        )
    )

    /**
     * Loading of background photos (files, URLs or the gallery's content URIs of uploaded photos).
     */
    class ImageProcessor(private val context: Context) {

        suspend fun loadBitmap(path: String): Bitmap? = withContext(Dispatchers.IO) {
            runCatching {
                if (path.startsWith("http://") || path.startsWith("https://")) {
                    URL(path).openStream().use { BitmapFactory.decodeStream(it) }
                } else if (path.startsWith("content://")) {
                    context.contentResolver.openInputStream(Uri.parse(path))?.use { BitmapFactory.decodeStream(it) }
                } else {
                    BitmapFactory.decodeFile(path.removePrefix("file://"))
                }
            }.getOrNull()
        }
    }
}
