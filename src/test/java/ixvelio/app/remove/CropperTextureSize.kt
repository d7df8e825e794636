package ixvelio.app.remove

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's GPU limit: the cropper asks EGL for the largest texture, which Robolectric has no
 * native library for; a phone answers at least 2048.
 */
@Implements(className = "com.canhub.cropper.BitmapUtils", isInAndroidSdk = false)
class CropperTextureSize {
    @Implementation
    protected fun getMaxTextureSize(): Int = 2048
}
