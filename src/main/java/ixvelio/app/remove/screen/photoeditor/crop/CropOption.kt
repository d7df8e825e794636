/*
 * Defines the fixed crop menu entries: seven singleton options, plus CustomRatioOption, which
 * builds its id from its two aspect numbers.
 */
package ixvelio.app.remove.screen.photoeditor.crop

import androidx.annotation.DrawableRes
import ixvelio.app.remove.R

/**
 * One entry of the crop menu. id is the value logged as "crop_option".
 */
sealed class CropOption(@JvmField val id: String, @JvmField val title: String, @JvmField @DrawableRes val icon: Int) {

    object RotateOption : CropOption("rotate", "Rotate", R.drawable.ic_ratio_1_1)

    object FlipOption : CropOption("flip", "Flip", R.drawable.ic_ratio_1_1)

    object FullImageOption : CropOption("full_image", "Full", R.drawable.ic_ratio_3_4)

    object FreeAspectOption : CropOption("free", "Free", R.drawable.ic_ratio_3_4)

    object SquareOption : CropOption("square", "Square", R.drawable.ic_ratio_1_1)

    object Ratio9x16Option : CropOption("9x16", "9x16", R.drawable.ic_ratio_9_16)

    object Ratio4x5Option : CropOption("4x5", "4x5", R.drawable.ic_ratio_3_4)

    /**
     * For aspectX 2 and aspectY 3 the id is "ratio_2_3". Two instances with the same numbers are
     * still different objects.
     */
    class CustomRatioOption(
        title: String,
        @DrawableRes icon: Int,
        @JvmField val aspectX: Int,
        @JvmField val aspectY: Int,
    ) : CropOption("ratio_${aspectX}_$aspectY", title, icon)
}
