/*
 * Navigation arguments for the crop screen, holding the image path and the mask path. toBundle and
 * fromBundle convert them to and from a Bundle under the same two keys.
 */
package ixvelio.app.remove.screen.removebg.crop

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the crop destination: the image and mask files to crop.
 */
data class CropImageFragmentArgs(val bitmapPath: String, val maskPath: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("bitmapPath", bitmapPath)
        putString("maskPath", maskPath)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CropImageFragmentArgs {
            // Uses this class's loader so the bundle can unparcel its contents.
            bundle.classLoader = CropImageFragmentArgs::class.java.classLoader
            // A missing or null key throws IllegalArgumentException instead of building the args.
            val bitmapPath = requireNotNull(bundle.getString("bitmapPath")) {
                "Argument \"bitmapPath\" is missing and does not have an android:defaultValue"
            }
            val maskPath = requireNotNull(bundle.getString("maskPath")) {
                "Argument \"maskPath\" is missing and does not have an android:defaultValue"
            }
            return CropImageFragmentArgs(bitmapPath, maskPath)
        }
    }
}
