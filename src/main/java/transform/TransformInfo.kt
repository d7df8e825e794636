package transform

import android.view.View
import android.view.ViewGroup
import kotlin.math.roundToInt

/**
 * Move, scale and rotation of a layer as the user left it on screen. The translation is in view
 * pixels; viewWidth/viewHeight are the size of the view it was measured on, so the offset can be
 * carried over to the bitmap's own pixels.
 */
data class TransformInfo(
    val rotation: Float = 0f,
    val scale: Float = 1f,
    val translationX: Float = 0f,
    val translationY: Float = 0f,
    val viewWidth: Float = 0f,
    val viewHeight: Float = 0f,
) {

    // Puts this transform on the view; the view's own size is left as it is.
    fun applyTo(view: View) {
        view.rotation = rotation
        view.scaleX = scale
        view.scaleY = scale
        view.translationX = translationX
        view.translationY = translationY
    }

    companion object {

        /**
         * Applies [info] to [view], or resets the view to no transform when [info] is null.
         */
        @JvmStatic
        fun applyTransform(view: View, info: TransformInfo?) {
            (info ?: TransformInfo()).applyTo(view)
        }

        /**
         * Sizes [view] to the largest box of the given aspect ratio that fits maxWidth x maxHeight,
         * e.g. ratio 2 in 1000x800 gives 1000x500, and turns it by [rotation] degrees.
         */
        @JvmStatic
        fun fitToAspectRatio(view: View, aspectRatio: Float, maxWidth: Int, maxHeight: Int, rotation: Float) {
            if (aspectRatio <= 0f || maxWidth <= 0 || maxHeight <= 0) return
            val width: Int
            val height: Int
            if (aspectRatio >= maxWidth / maxHeight.toFloat()) {
                width = maxWidth
                height = (maxWidth / aspectRatio).roundToInt()
            } else {
                height = maxHeight
                width = (maxHeight * aspectRatio).roundToInt()
            }
            val params = view.layoutParams ?: ViewGroup.LayoutParams(width, height)
            params.width = width
            params.height = height
            view.layoutParams = params
            view.rotation = rotation
        }
    }
}
