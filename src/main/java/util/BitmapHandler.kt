package util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

/**
 * Files of the image being worked on. A picked image is decoded, turned upright, scaled so that
 * its longest side is at most the size asked for, and written as JPEG to the processing file,
 * which the service screens then read.
 */
class BitmapHandler(private val context: Context) {

    /**
     * The picked image after initProcessBitmap, as the screens work on it.
     */
    fun outputFile(): File = File(tempDirPath() + PROCESSING_FILE)

    fun getProcessingBitmapFilePath(): String = outputFile().absolutePath

    /** initProcessBitmap under the name the anime pick uses. */
    fun initProcessBitmapFile(uri: Uri, maxWidthHeight: Int, finalOutput: File): Boolean =
        initProcessBitmap(uri, maxWidthHeight, finalOutput)

    /**
     * The large copy of the picked image kept for saving at full quality.
     */
    fun cachePath(): String = tempDirPath() + LARGE_FILE

    /**
     * The working directory, ending with a separator.
     */
    fun tempDirPath(): String {
        val dir = File(context.cacheDir, "processing")
        if (!dir.exists()) dir.mkdirs()
        return dir.absolutePath + File.separator
    }

    /**
     * Width and height of the image at uri, or null when it cannot be read as an image.
     */
    fun imageSize(uri: Uri): Pair<Int, Int>? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options); true }
            ?: return null
        if (options.outWidth <= 0 || options.outHeight <= 0) return null
        return if (rotationOf(uri) % 180 == 0) options.outWidth to options.outHeight
        else options.outHeight to options.outWidth
    }

    /**
     * Writes the image at uri to finalOutput, upright, with its longest side at most
     * maxWidthHeight. Returns false when the image cannot be read or written.
     */
    fun initProcessBitmap(uri: Uri, maxWidthHeight: Int, finalOutput: File): Boolean {
        return try {
            val bitmap = decodeScaled(uri, maxWidthHeight) ?: return false
            finalOutput.parentFile?.mkdirs()
            FileOutputStream(finalOutput).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            bitmap.recycle()
            true
        } catch (e: Exception) {
            Timber.e(e, "Unable to prepare $uri")
            false
        }
    }

    /**
     * The processing file as a bitmap, or null before an image has been picked.
     */
    val inputBitmap: Bitmap?
        get() = outputFile().takeIf { it.exists() }?.let { BitmapFactory.decodeFile(it.absolutePath) }

    /**
     * The bitmap sent to the server: the processing file as it is.
     */
    fun uploadBitmap(): Bitmap? = inputBitmap

    /**
     * Saves bitmap as a new PNG in the working directory and returns its path; null on failure.
     */
    fun saveBitmap(bitmap: Bitmap): String? {
        return try {
            val file = File(tempDirPath() + "edited_${System.currentTimeMillis()}.png")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file.absolutePath
        } catch (e: Exception) {
            Timber.e(e, "Unable to save bitmap")
            null
        }
    }

    /**
     * The processing file as the "original_preview_image" upload part; null before a pick.
     */
    fun originalPreviewImage(): MultipartBody.Part? {
        val file = outputFile().takeIf { it.exists() } ?: return null
        return MultipartBody.Part.createFormData(
            "original_preview_image", file.name, file.readBytes().toRequestBody("image/jpeg".toMediaType())
        )
    }

    /**
     * A mask the server sent back (base64 PNG) as an upload part named name.
     */
    fun encodeMask(mask: String, name: String): MultipartBody.Part {
        val bytes = android.util.Base64.decode(mask.substringAfter("base64,"), android.util.Base64.DEFAULT)
        return MultipartBody.Part.createFormData(name, "$name.png", bytes.toRequestBody("image/png".toMediaType()))
    }

    /**
     * bitmap as an upload part named name, in the given format.
     */
    fun encodeBitmap(bitmap: Bitmap, name: String, format: Bitmap.CompressFormat): MultipartBody.Part {
        val bytes = ByteArrayOutputStream().use {
            bitmap.compress(format, 100, it)
            it.toByteArray()
        }
        val (extension, type) = if (format == Bitmap.CompressFormat.PNG) "png" to "image/png" else "jpg" to "image/jpeg"
        return MultipartBody.Part.createFormData(name, "$name.$extension", bytes.toRequestBody(type.toMediaType()))
    }

    private fun decodeScaled(uri: Uri, maxWidthHeight: Int): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds); true }
            ?: return null
        val longest = maxOf(bounds.outWidth, bounds.outHeight)
        if (longest <= 0) return null
        // Decode at a power-of-two sample that stays at or above the target, then scale exactly.
        var sample = 1
        while (longest / (sample * 2) >= maxWidthHeight) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        val decoded = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            ?: return null
        val matrix = Matrix()
        val scale = maxWidthHeight.toFloat() / maxOf(decoded.width, decoded.height)
        if (scale < 1f) matrix.postScale(scale, scale)
        val rotation = rotationOf(uri)
        if (rotation != 0) matrix.postRotate(rotation.toFloat())
        if (matrix.isIdentity) return decoded
        val result = Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
        if (result !== decoded) decoded.recycle()
        return result
    }

    private fun rotationOf(uri: Uri): Int = try {
        context.contentResolver.openInputStream(uri)?.use { ExifInterface(it).rotationDegrees } ?: 0
    } catch (e: Exception) {
        0
    }

    companion object {
        private const val PROCESSING_FILE = "processing_image.jpg"
        private const val LARGE_FILE = "processing_image_large.jpg"

        /**
         * Width and height of the image file at path, or null when it is not an image.
         */
        @JvmStatic
        fun getImageSize(path: String): Pair<Int, Int>? {
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, options)
            if (options.outWidth <= 0 || options.outHeight <= 0) return null
            return options.outWidth to options.outHeight
        }
    }
}
