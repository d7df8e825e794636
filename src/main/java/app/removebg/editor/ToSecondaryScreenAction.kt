package app.removebg.editor

import android.os.Bundle
import androidx.navigation.NavDirections
import ixvelio.app.remove.R

/**
 * Navigation from the main editor to the crop screen with the image and mask files.
 */
data class ToSecondaryScreenAction(val bitmapPath: String, val maskPath: String) : NavDirections {
    override val actionId: Int
        get() = R.id.to_crop_image

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("bitmapPath", bitmapPath)
            putString("maskPath", maskPath)
        }
}
