package ixvelio.app.remove.screen.profilephoto

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File

/**
 * Files of the profile photo screen: the picked image's temp copy and its size.
 */
class PhotoFileUtils(private val context: Context) {

    // The processed picked image written by BaseViewModel.handleImageForProfilePhoto.
    fun createTempOutputFile(): File = util.BitmapHandler(context).outputFile()

    // Width and height of the image at uri without decoding its pixels, or null if unreadable.
    fun readImageSize(uri: Uri): Pair<Int, Int>? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        return try {
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            if (options.outWidth > 0 && options.outHeight > 0) options.outWidth to options.outHeight else null
        } catch (e: Exception) {
            null
        }
    }
}
