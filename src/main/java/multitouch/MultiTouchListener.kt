/*
 * Moves, scales and rotates the view it is attached to from raw touch events, while passing every
 * event to a GestureDetector for taps. Each event is copied and mapped through the view's matrix
 * so positions are in the parent's frame, then compared with the focus, span and angle saved from
 * the previous event, and the differences go to translation, scale and rotation. Those last-*
 * fields are the only state kept between events and are overwritten after each one, so the next
 * move measures from there.
 */
package multitouch

import android.content.Context
import android.graphics.PointF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * Drags the view it is attached to with one finger, and pinches (scale) and twists (rotation)
 * it with two. Taps go to [listener]; [onTransformCommit] runs when the last finger lifts after
 * the view has moved.
 */
class MultiTouchListener(
    context: Context,
    private val listener: GestureDetector.SimpleOnGestureListener,
    private val onTransformCommit: () -> Unit,
    private val minScale: Float = 0.2f,
    private val maxScale: Float = 10f,
) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, listener)

    private val lastFocus = PointF()
    private var lastSpan = 0f
    private var lastAngle = 0f
    private var lastPointerCount = 0
    private var moved = false

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)

        // Points in the parent's space, so the view's own movement does not feed back.
        val parentEvent = MotionEvent.obtain(event)
        parentEvent.transform(view.matrix)
        try {
            val pointerCount = pointersDown(parentEvent)
            val focus = focusOf(parentEvent)
            val span = if (pointerCount >= 2) spanOf(parentEvent) else 0f
            val angle = if (pointerCount >= 2) angleOf(parentEvent) else 0f

            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> moved = false
                // A move is applied only when the finger count matches the previous event; the
                // first move after a finger lands or lifts just resets the baseline, so the focus
                // jumping between finger centres does not jerk the view.
                MotionEvent.ACTION_MOVE -> if (pointerCount == lastPointerCount) {
                    view.translationX += focus.x - lastFocus.x
                    view.translationY += focus.y - lastFocus.y
                    // lastSpan is 0 after a one-finger event, so scaling starts only once two
                    // fingers were down on the previous event too, and the division never uses a
                    // zero span.
                    if (pointerCount >= 2 && lastSpan > 0f) {
                        // The span ratio multiplies the current scale: fingers going from 100 to
                        // 150 px apart take scale 1.0 to 1.5, held between minScale and maxScale.
                        val scale = (view.scaleX * span / lastSpan).coerceIn(minScale, maxScale)
                        view.scaleX = scale
                        view.scaleY = scale
                        view.rotation += turnOf(angle - lastAngle)
                    }
                    moved = true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (moved) {
                    moved = false
                    onTransformCommit()
                }
            }
            lastFocus.set(focus)
            lastSpan = span
            lastAngle = angle
            lastPointerCount = pointerCount
        } finally {
            parentEvent.recycle()
        }
        // Returning true consumes the whole stream, so the view keeps receiving the move and up
        // events of the gesture.
        return true
    }

    // Shortest turn, so crossing +-180 degrees does not spin the view round.
    private fun turnOf(delta: Float): Float = when {
        // Example: the angle moving from 179 to -179 gives a delta of -358, which becomes +2.
        delta > 180f -> delta - 360f
        delta < -180f -> delta + 360f
        else -> delta
    }

    // Pointers still on the screen; the one lifting in ACTION_POINTER_UP is left out.
    private fun pointersDown(event: MotionEvent): Int =
        if (event.actionMasked == MotionEvent.ACTION_POINTER_UP) event.pointerCount - 1 else event.pointerCount

    private fun isLifting(event: MotionEvent, index: Int): Boolean =
        event.actionMasked == MotionEvent.ACTION_POINTER_UP && event.actionIndex == index

    private fun focusOf(event: MotionEvent): PointF {
        var x = 0f
        var y = 0f
        var count = 0
        for (i in 0 until event.pointerCount) {
            if (isLifting(event, i)) continue
            x += event.getX(i)
            y += event.getY(i)
            count++
        }
        return if (count == 0) PointF(event.x, event.y) else PointF(x / count, y / count)
    }

    private fun firstTwo(event: MotionEvent): Pair<Int, Int> {
        val indices = (0 until event.pointerCount).filterNot { isLifting(event, it) }
        // Called only when pointersDown counts at least two, so both indices exist.
        return indices[0] to indices[1]
    }

    private fun spanOf(event: MotionEvent): Float {
        val (a, b) = firstTwo(event)
        return hypot(event.getX(b) - event.getX(a), event.getY(b) - event.getY(a))
    }

    private fun angleOf(event: MotionEvent): Float {
        val (a, b) = firstTwo(event)
        return Math.toDegrees(
            atan2((event.getY(b) - event.getY(a)).toDouble(), (event.getX(b) - event.getX(a)).toDouble())
        ).toFloat()
    }
}
