package remoteconfig

import android.graphics.BitmapFactory

/**
 * Reads image sizes from their files (only the bounds are decoded).
 */
class RemoteConfig {

    /** Width and height of the image at path, or null when it is missing or not an image. */
    fun imageSizeOf(path: String): Pair<Int, Int>? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null
        }
        return Pair(options.outWidth, options.outHeight)
    }
}
