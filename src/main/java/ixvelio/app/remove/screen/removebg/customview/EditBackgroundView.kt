/*
 * Shows a cut-out object layer in front of a background that is either a solid color or a blurred
 * photo loaded by URL, and lets the user move, scale and rotate that photo by touch.
 * setInitialImageBitmap fits the object to the view after layout, then sizes the background
 * container and the background to the object's image. loadBackground starts an image request with
 * a blur and a BackgroundImageTarget that receives this view. showBackgroundImage applies a loaded
 * drawable, its transform and a size that covers the object. currentUrl and currentBlur let a
 * repeated request for the same photo skip the load. A color background clears both, disposes the
 * pending load and removes the gestures.
 */
package ixvelio.app.remove.screen.removebg.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.activity.p
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import databinding.EditBackgroundViewBinding
import e.e_2
import e.f_2
import imaging.BackgroundImageTarget
import imaging.BlurTransformation
import multitouch.MultiTouchListener
import multitouch.TransformInfo
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.layer.SnapLayerImageView
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundVisibilityHandler
import w4.c_2
import w4.g_2

class EditBackgroundView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    companion object {
        /**
         * loadBackground scales its percentage to this radius, so 100 gives 25.
         */
        const val MAX_BLUR_RADIUS = 25

        // Read by the Java click dispatcher; it carries no meaning.
        const val INITIAL_VALUE = 0
    }

    var currentUrl: String? = null

    // Blur of the photo now shown; a new blur for the same URL needs a new load.
    private var currentBlur: Float? = null

    var backgroundTransformListener: ((transformInfo: TransformInfo?) -> Unit)? = null

    private val binding = EditBackgroundViewBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * Kept so that a newer color or photo can dispose this load before it finishes.
     */
    private var imageLoadRequest: c_2? = null
    /**
     * Set by the first accepted bitmap. Later calls return early.
     */
    private var initialImageBitmap: Bitmap? = null

    init {
        addView(binding.root)
        setOnClickListener {
        }
    }

    val objectLayerView: SnapLayerImageView
        get() = binding.imgOriginalContainer

    // transform of the background, or null while it is untransformed
    private val backgroundTransformInfo: TransformInfo?
        get() = binding.transparentBackground.run {
            // Identity means zero rotation, scaleX 1 and no translation. For this case listeners
            // receive null.
            if (rotation == 0f && scaleX == 1f && translationX == 0f && translationY == 0f) {
                null
            } else {
                TransformInfo(rotation, scaleX, translationX, translationY, width.toFloat(), height.toFloat())
            }
        }

    /**
     * Gestures are attached while a photo is the background, and a color background detaches them.
     */
    private fun setBackgroundMultiTouchListener(attach: Boolean) {
        if (attach) {
            // Each committed gesture reports the current transform, or null once the background is
            // back to identity.
            MultiTouchListener(
                context = context,
                listener = object : GestureDetector.SimpleOnGestureListener() {
                    // A tap on the background hides the object's rotate handle.
                    override fun onSingleTapUp(e: MotionEvent): Boolean {
                        binding.imgOriginalContainer.rotateHandle.visibility = View.GONE
                        return super.onSingleTapUp(e)
                    }
                },
                onTransformCommit = {
                    backgroundTransformListener?.invoke(backgroundTransformInfo)
                }
            ).also(binding.transparentBackground::setOnTouchListener)
        } else {
            binding.transparentBackground.setOnTouchListener(null)
        }
    }

    fun setBackgroundColor(colorHex: String, alpha: Float) {
        // Clearing the keys here means a later loadBackground with the same URL and blur loads
        // again and does not take the shortcut.
        imageLoadRequest?.dispose()
        currentUrl = null;
        currentBlur = null
        setBackgroundMultiTouchListener(false)

        val color = Color.parseColor(colorHex)
        // A transparent color keeps full opacity. Any other color reads alpha as a percentage, so
        // 50 gives 0.5.
        if (color == Color.TRANSPARENT) {
            binding.transparentBackground.setBackgroundColor(color)
            binding.transparentBackground.setImageResource(0)
            binding.transparentBackground.alpha = 1f
        } else {
            binding.transparentBackground.setBackgroundColor(color)
            binding.transparentBackground.setImageResource(0)
            binding.transparentBackground.alpha = alpha / 100f
        }
        // With no drawable, the background matches the object's image size.
        updateBackgroundSize(null)
    }

    fun loadBackground(
        url: String,
        alpha: Float,
        transformInfo: TransformInfo?,
        listener: BackgroundVisibilityHandler?
    ) {
        // For the same URL and blur, the photo on screen is kept and only the transform is applied
        // again through p.B.
        if (currentUrl == url && currentBlur == alpha) {
            p.B(binding.transparentBackground, transformInfo)
            return;
        }
        setBackgroundMultiTouchListener(true)

        binding.transparentBackground.setBackgroundColor(Color.TRANSPARENT)

        val builder = g_2.a_2(context)
        builder.c = url
        builder.n = coil.transition.Transition.Factory.NONE
        // Here alpha is a blur percentage, not opacity: 40 becomes a radius of 40 / 100 * 25 = 10.
        builder.m = e_2.o(
            arrayOf<z4.a_2>(BlurTransformation(context, alpha / 100 * MAX_BLUR_RADIUS)).toList()
        )
        builder.u = 4
        builder.d = BackgroundImageTarget(listener, listener, this, transformInfo, url, listener)
        builder.M = null
        builder.N = null
        builder.O = 0
        val request = builder.a()

        // The old request is disposed only after the new one is built. This view then tracks only
        // the newest load.
        imageLoadRequest?.dispose()
        imageLoadRequest = f_2.d(context).c(request)
        currentUrl = url
        currentBlur = alpha
        // The photo is drawn at full opacity, and its strength comes from the blur alone.
        binding.transparentBackground.alpha = 1f
    }

    fun updateBackgroundSize(backgroundDrawable: Drawable?) {
        // A drawable wider than the image area is scaled to the area's height and overflows
        // sideways, and a taller one is scaled to its width. For a 1000 x 800 area (1.25), a 2000
        // x 1000 drawable (2.0) gives 1600 x 800, and a 500 x 1000 drawable (0.5) gives 1000 x
        // 2000.
        val (backgroundWidth, backgroundHeight) = if (backgroundDrawable == null) {
            binding.imgOriginalContainer.imageView.run { width to height }
        } else {
            val imageContainer = binding.imgOriginalContainer.imageView
            val imageContainerWidth = imageContainer.width
            val imageContainerHeight = imageContainer.height

            val containerAspectRatio = imageContainerWidth / imageContainerHeight.toFloat()
            val backgroundDrawableAspectRatio =
                backgroundDrawable.intrinsicWidth / backgroundDrawable.intrinsicHeight.toFloat()

            if (backgroundDrawableAspectRatio >= containerAspectRatio) {
                (imageContainerHeight * backgroundDrawableAspectRatio).toInt() to imageContainerHeight
            } else {
                imageContainerWidth to (imageContainerWidth / backgroundDrawableAspectRatio).toInt()
            }
        }

        binding.transparentBackground.updateLayoutParams<LayoutParams> {
            width = backgroundWidth
            height = backgroundHeight
        }
    }

    // The fragment's names for the two kinds of background.
    fun setPhotoBackground(url: String, blur: Float, transformInfo: TransformInfo?, listener: BackgroundVisibilityHandler?) =
        loadBackground(url, blur, transformInfo, listener)

    fun setColorBackground(colorHex: String, opacity: Float) = setBackgroundColor(colorHex, opacity)

    // The loaded photo goes behind the object with its transform; the size follows the photo.
    fun showBackgroundImage(drawable: Drawable, transformInfo: TransformInfo?) {
        binding.transparentBackground.setImageDrawable(drawable)
        p.B(binding.transparentBackground, transformInfo)
        updateBackgroundSize(drawable)
    }

    // Hides the background while the user compares with the object alone.
    fun setBackgroundVisible(visible: Boolean) {
        // INVISIBLE, unlike GONE, keeps the background's size and place in the layout while it is
        // hidden.
        binding.transparentBackground.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // Only EXACTLY and AT_MOST pass, and the view then takes the full size it is offered.
        if (widthMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.UNSPECIFIED) {
            throw RuntimeException(
                "RemoveBackgroundEditorView must be used with fixed dimensions (e.g. match_parent)"
            )
        }

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        setMeasuredDimension(widthSize, heightSize)

        // Let children know their sizes already
        val childWidthSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST)
        val childHeightSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST)
        // Children may use up to the view's size but are not made to fill it.
        measureChildren(childWidthSpec, childHeightSpec)
    }

    fun setInitialImageBitmap(bitmap: Bitmap) {
        // A bitmap that comes before the first layout waits for it, so the object is fitted to
        // this view rather than shown at its pixel size.
        if (width == 0 && !isLaidOut) {
            doOnLayout { setInitialImageBitmap(bitmap) }
            return
        }
        // Only the first bitmap is used, even if a later one differs.
        if (initialImageBitmap != null) return
        initialImageBitmap = bitmap

        binding.imgOriginalContainer.run container@{
            val bitmapWidth = bitmap.width.toFloat()
            val bitmapHeight = bitmap.height.toFloat()

            val bitmapAspectRatio = bitmapWidth / bitmapHeight

            val viewWidth = this@EditBackgroundView.width
            val viewHeight = this@EditBackgroundView.height

            // If the view was laid out with zero width, the container keeps its current size and
            // p.C is skipped.
            if (viewWidth != 0) {
                this@container.updateLayoutParams {
                    width = viewWidth
                    height = viewHeight
                }
                val bound = resources.getDimensionPixelSize(R.dimen.ic_layer_rotate_half_size)
                // p.C receives the view size less the ic_layer_rotate_half_size dimension on each
                // side, so 1080 x 1920 with 24 px gives 1032 x 1872.
                p.C(
                    imageView,
                    bitmapAspectRatio,
                    viewWidth - 2 * bound,
                    viewHeight - 2 * bound,
                    0f
                )
            }

            imageView.setImageBitmap(bitmap)

            // The background is fitted to the image's laid-out size, so the fit waits for the next
            // layout when one is pending.
            if (!imageView.isLaidOut || imageView.isLayoutRequested) {
                imageView.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // Removing the listener first makes the fit run once, not on every later
                        // layout.
                        view.removeOnLayoutChangeListener(this)
                        fitBackgroundToImage(this@EditBackgroundView)
                    }
                })
            } else {
                fitBackgroundToImage(this@EditBackgroundView)
            }
        }
    }

    /**
     * Gives both the background container and the background the object's image size, then makes
     * the background visible.
     */
    private fun fitBackgroundToImage(view: EditBackgroundView) {
        view.binding.run background@{
            imgOriginalContainer.imageView.run {
                bgContainer.updateLayoutParams {
                    width = this@run.width
                    height = this@run.height
                }
            }
            view.updateBackgroundSize(null)
            transparentBackground.visibility = View.VISIBLE
        }
    }

}
