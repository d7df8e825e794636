package ixvelio.app.remove.screen.removebg.crop

/**
 * A crop ratio chip: the image's own ratio, no fixed ratio, or width:height.
 */
sealed class Ratio {
    object OriginalRatio : Ratio()

    object FreeRatio : Ratio()

    data class CustomRatio(@JvmField val width: Int, @JvmField val height: Int) : Ratio()
}
