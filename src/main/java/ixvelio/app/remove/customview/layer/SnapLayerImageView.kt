/*
 * A FrameLayout that stacks the object image, a white outline for comparing, and a round turn
 * handle. A touch on the image goes to MultiTouchListener; its first down selects the layer, which
 * shows the handle and tells the listener once. When a gesture ends, the handle is re-placed and
 * onTouchComplete is sent. A drag on the handle turns the image around its centre by the change in
 * angle. A down elsewhere in the frame hides the handle and reports the layer as unselected.
 * getTransformInfo and setTransformInfo read and write the image's rotation, scale and offset.
 */
package ixvelio.app.remove.customview.layer

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import ixvelio.app.remove.R
import multitouch.MultiTouchListener
import transform.TransformInfo
import kotlin.math.atan2

/**
 * A movable layer: the object image can be dragged, pinched and twisted, and the round handle at
 * its corner turns it. The listener hears when the layer is picked and when a gesture ends.
 */
class SnapLayerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * onLayerSelected fires only when the handle was hidden. onTouchComplete fires after a
     * transform gesture or when a handle drag ends.
     */
    interface LayerListener {
        fun onLayerSelected(view: SnapLayerImageView)
        fun onLayerUnselected(view: SnapLayerImageView)
        fun onTouchComplete()
    }

    @JvmField
    val imageView: ImageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    // Outline drawn over the image while it is compared with the original.
    @JvmField
    val compareView: View = View(context).apply {
        background = GradientDrawable().apply { setStroke(2, Color.WHITE) }
        visibility = View.GONE
    }

    @JvmField
    val rotateHandle: View = ImageView(context).apply {
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.WHITE)
            setStroke(2, Color.DKGRAY)
        }
        visibility = View.GONE
    }

    private var listener: LayerListener? = null
    private var handleStartAngle = 0f
    private var handleStartRotation = 0f

    init {
        // Lets the handle and a moved or enlarged image still draw when they reach past this
        // frame's bounds.
        clipChildren = false
        addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(compareView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        // The resource holds half the handle's size, so it is doubled here; placeHandle subtracts
        // half the size again to centre the handle.
        val handleSize = resources.getDimensionPixelSize(R.dimen.ic_layer_rotate_half_size) * 2
        addView(rotateHandle, LayoutParams(handleSize, handleSize))

        imageView.setOnTouchListener(
            MultiTouchListener(
                context = context,
                listener = object : GestureDetector.SimpleOnGestureListener() {
                    // Returning true makes the detector keep receiving the rest of the gesture.
                    override fun onDown(e: MotionEvent): Boolean {
                        select()
                        return true
                    }
                },
                onTransformCommit = {
                    placeHandle()
                    listener?.onTouchComplete()
                }
            )
        )
        rotateHandle.setOnTouchListener { _, event -> rotateByHandle(event) }
        // After a relayout the image's size or position may differ, so the handle is re-placed.
        imageView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> placeHandle() }
    }

    fun setListener(listener: LayerListener?) {
        this.listener = listener
    }

    private fun select() {
        // This guard keeps repeated downs on a selected layer from notifying the listener again.
        if (rotateHandle.visibility != View.VISIBLE) {
            rotateHandle.visibility = View.VISIBLE
            placeHandle()
            listener?.onLayerSelected(this)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A touch beside the image drops the selection.
        if (event.actionMasked == MotionEvent.ACTION_DOWN && rotateHandle.visibility == View.VISIBLE) {
            rotateHandle.visibility = View.GONE
            listener?.onLayerUnselected(this)
        }
        return super.onTouchEvent(event)
    }

    /**
     * A single scale is stored, taken from scaleX, along with the laid-out size.
     */
    fun getTransformInfo(): TransformInfo = TransformInfo(
        imageView.rotation,
        imageView.scaleX,
        imageView.translationX,
        imageView.translationY,
        imageView.width.toFloat(),
        imageView.height.toFloat()
    )

    fun setTransformInfo(value: TransformInfo) {
        value.applyTo(imageView)
        // The outline turns with the image.
        compareView.rotation = value.rotation
        placeHandle()
    }

    // Keeps the handle on the image's lower right corner, wherever the image was moved to.
    private fun placeHandle() {
        // The width is 0 before the first layout, so there is no corner to place the handle on
        // yet.
        if (imageView.width == 0) return
        val corner = floatArrayOf(imageView.width.toFloat(), imageView.height.toFloat())
        // The view matrix applies translation, rotation and scale. Example: an untransformed
        // 200x100 image at left 50, top 20 puts the handle's centre at (250, 120).
        imageView.matrix.mapPoints(corner)
        rotateHandle.x = imageView.left + corner[0] - rotateHandle.width / 2f
        rotateHandle.y = imageView.top + corner[1] - rotateHandle.height / 2f
    }

    private fun angleToCenter(event: MotionEvent): Float {
        // Rotation and scale act around the default centre pivot, so only translation moves the
        // centre.
        val centerX = imageView.left + imageView.width / 2f + imageView.translationX
        val centerY = imageView.top + imageView.height / 2f + imageView.translationY
        val location = IntArray(2)
        // The raw coordinates are screen coordinates, so this frame's screen position is
        // subtracted to bring them into frame coordinates.
        getLocationOnScreen(location)
        // Gives degrees in -180..180. 0 points right, and the angle grows clockwise because y
        // points down.
        return Math.toDegrees(
            atan2((event.rawY - location[1] - centerY).toDouble(), (event.rawX - location[0] - centerX).toDouble())
        ).toFloat()
    }

    private fun rotateByHandle(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                handleStartAngle = angleToCenter(event)
                handleStartRotation = imageView.rotation
            }
            MotionEvent.ACTION_MOVE -> {
                // Example: a down at 30 degrees on an image rotated 10, then a move to 75 degrees,
                // sets the rotation to 55.
                imageView.rotation = handleStartRotation + angleToCenter(event) - handleStartAngle
                placeHandle()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> listener?.onTouchComplete()
        }
        // Every event is consumed, so move and up events keep arriving at the handle.
        return true
    }
}
