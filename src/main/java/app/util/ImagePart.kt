package app.util

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The bitmap as a JPEG file part named name (an empty part when there is no bitmap; the server
 * then answers with an error).
 */
fun createImagePart(bitmap: Bitmap?, name: String): MultipartBody.Part {
    val bytes = ByteArrayOutputStream().use { out ->
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 95, out)
        out.toByteArray()
    }
    return MultipartBody.Part.createFormData(name, "$name.jpg", bytes.toRequestBody("image/jpeg".toMediaType()))
}
