/*
 * Hosts a zoomable editor for removing an image's background, built from a layout holding the
 * original image, a blurred copy, a transparent backdrop and a BrushImageView. ZoomLayout handles
 * two-finger pinch and pan, while handleTouch turns single-finger touches into brush points by
 * mapping screen coordinates through pan and zoom. updateBrushLayout keeps the brush's mask
 * canvas, brush radius and backdrop size in step with the displayed image, and runs after layout,
 * after each gesture and on a delay at start. Image and mask setters defer their work until the
 * brush view is laid out, and fetchMaskBitmap reads the finished mask asynchronously.
 */
package ixvelio.app.remove.screen.removebg.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.graphics.createBitmap
import androidx.core.view.doOnLayout
import al.LayoutNotReadyException
import com.google.android.gms.internal.ads.oi0
import app.ui.ViewScopeKt.getViewScope
import java.util.Stack
import jc.Analytics
import jm.AppLogger
import kotlin.math.abs
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.MiniMapImageView
import xk.RemoveBackgroundEditorBinding
import com.otaliastudios.zoom.ZoomLayout
import app.removebg.editor.BrushMode
import app.removebg.editor.EditAction

/**
 * Must get exact or at-most sizes from its parent; onMeasure rejects UNSPECIFIED specs.
 */
class RemoveBackgroundEditorView(
    context: Context, attrs: AttributeSet?
) : ZoomLayout(context, attrs, 0) {

    /**
     * Set in the first init block, which must stay ahead of the second one and of every method
     * that reads the children through it.
     */
    val binding: RemoveBackgroundEditorBinding

    /** The child views, as the shared click dispatchers name them (fields, read from Java). */
    @JvmField
    val brushBinding: RemoveBackgroundEditorBinding
    /**
     * brushBinding and brushLayout hold the same object as binding.
     */
    @JvmField
    val brushLayout: RemoveBackgroundEditorBinding

    /** The brush overlay, for the screen's undo, redo and reset. */
    val brushImageView: BrushImageView
        get() = binding.brushImageView

    init {
        // Inflated with attachToRoot false and then added, so the root becomes the single content
        // child that ZoomLayout scales and pans.
        val root = LayoutInflater.from(context).inflate(R.layout.remove_background_editor_view, this, false)
        addView(root)
        // Look up each required child; a missing one is reported by its resource name
        val blurBackground = oi0.d(R.id.blur_background, root) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.blur_background)
            )
        val brushImageView = oi0.d(R.id.brushImageView, root) as BrushImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.brushImageView)
            )
        val imgOriginal = oi0.d(R.id.imgOriginal, root) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.imgOriginal)
            )
        val transparentBackground = oi0.d(R.id.transparent_background, root) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.transparent_background)
            )
        // The cast requires the layout's root to be a FrameLayout, or construction fails with a
        // ClassCastException.
        binding = RemoveBackgroundEditorBinding(
            root as FrameLayout, blurBackground, brushImageView, imgOriginal, transparentBackground
        )
        brushBinding = binding
        brushLayout = binding
    }

    /**
     * ACTION_DOWN sets TOUCH, a second finger sets DRAG and a secondary finger lifting sets NONE;
     * only TOUCH lets ACTION_MOVE draw.
     */
    private enum class TouchMode {
        NONE, TOUCH, DRAG
    }

    private var mode = TouchMode.NONE
    private var touchDownX = 0f
    private var touchDownY = 0f

    /**
     * Screen-pixel diameter; updateBrushLayout halves it and divides by zoom, so 70 at zoom 2
     * gives a radius of 17.5 in image units.
     */
    var brushSize = 70f
    /**
     * Set when a secondary finger lifts, so the ACTION_UP ending a pinch adds no point; cleared on
     * that ACTION_UP.
     */
    private var suppressDraw = false
    private var miniMap: MiniMapImageView? = null
    private var maskBitmap: Bitmap? = null
    /**
     * Becomes true on the first updateBrushLayout that finds a drawable; the transparent backdrop
     * stays hidden until then.
     */
    private var hasImage = false


    init {
        setMinZoom(1f)
        setMaxZoom(4f)
        setOverScrollHorizontal(true)
        setOverScrollVertical(true)
        setOverPinchable(true)
        setAllowFlingInOverscroll(true)
        setFlingEnabled(false)
        // With one-finger scroll and fling off, a single finger is left to the brush and panning
        // needs two fingers.
        setOneFingerScrollEnabled(false)
        // Gives the first layout time to finish; if no image is set yet, updateBrushLayout returns
        // at once.
        postDelayed({ updateBrushLayout(this) }, 300)
        setOnTouchListener { _, event ->
            handleTouch(this, event)
            // Returning false lets ZoomLayout still receive every event for its own pinch and pan
            // handling.
            false
        }
    }

    /**
     * Clears the touch-down point, so ACTION_DOWN must record the new point after calling this.
     */
    private fun setMode(newMode: TouchMode) {
        mode = newMode
        touchDownX = 0f
        touchDownY = 0f
    }

    fun fetchMaskBitmap(onResult: (Bitmap?) -> Unit) {
        val brushImageView = binding.brushImageView
        // With no edits and no initial mask, null is reported at once on the calling thread;
        // otherwise the result arrives from a coroutine launched in the scope getViewScope gives
        // the brush view.
        if (brushImageView.undoStack.isEmpty() && brushImageView.initialMask == null) {
            onResult(null)
        } else {
            getViewScope(brushImageView).launch {
                onResult(brushImageView.getMaskBitmap())
            }
        }
    }

    /**
     * The mask as the screen's callers ask for it; see fetchMaskBitmap.
     */
    fun requestBitmap(onResult: (Bitmap?) -> Unit) = fetchMaskBitmap(onResult)

    fun setUndoRedoStacks(undoStack: Stack<EditAction>, redoStack: Stack<EditAction>) {
        val brushImageView = binding.brushImageView
        brushImageView.undoStack = undoStack
        brushImageView.redoStack = redoStack
        // The listener fires at once with the new stacks, if one is set, so the screen can update
        // its undo and redo state.
        brushImageView.onBrushChange?.invoke(undoStack, redoStack)
    }

    fun updateBackgroundVisibility(isRestoreMode: Boolean) {
        // The blurred copy shows only in restore mode; the transparent backdrop shows only outside
        // it, and only once a mask is set and an image has been laid out.
        binding.blurBackground.visibility = if (isRestoreMode) VISIBLE else GONE
        binding.transparentBackground.visibility =
            if (!isRestoreMode && maskBitmap != null && hasImage) {
                VISIBLE
            } else {
                GONE
            }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // An UNSPECIFIED spec throws, because the measured size is taken straight from the specs.
        if (widthMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.UNSPECIFIED) {
            throw RuntimeException("RemoveBackgroundEditorView must be used with fixed dimensions (e.g. match_parent)")
        }

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        setMeasuredDimension(width, height)

        // Children may be at most this view's size.
        measureChildren(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // One-shot listener: after the brush view's next layout it runs updateBrushLayout and
        // removes itself, so repeated size changes do not pile up listeners.
        binding.brushImageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                updateBrushLayout(this@RemoveBackgroundEditorView)
                binding.brushImageView.removeOnLayoutChangeListener(this)
            }
        })
    }

    fun setBrushMode(brushMode: BrushMode) {
        binding.brushImageView.setBrushMode(brushMode)
        updateBackgroundVisibility(brushMode == BrushMode.RESTORE)
    }

    fun setInitialImageBitmap(bitmap: Bitmap) {
        // A new image (an undo or redo of a crop) is fitted to the view, as a fresh editor shows it;
        // the same image again keeps the user's zoom and pan.
        val fit = (binding.brushImageView.drawable as? BitmapDrawable)?.bitmap !== bitmap
        binding.imgOriginal.apply {
            setImageBitmap(bitmap)
            // The original is kept in its view but stays hidden.
            visibility = GONE
        }
        binding.blurBackground.setImageBitmap(bitmap)
        binding.brushImageView.setImageBitmap(bitmap)
        // Deferred until the brush view is laid out, so the root size and the image matrix that
        // updateBrushLayout maps through are real.
        binding.brushImageView.doOnLayout {
            if (fit) engine.setContentSize(binding.root.width.toFloat(), binding.root.height.toFloat(), true)
            updateBrushLayout(this)
        }
    }

    fun setMaskBitmap(bitmap: Bitmap) {
        // Kept at once so updateBackgroundVisibility can see it, while the brush view receives it
        // only after layout.
        maskBitmap = bitmap
        binding.brushImageView.doOnLayout {
            binding.brushImageView.setMaskBitmap(bitmap)
        }
    }

    fun setMiniMapView(miniMapImageView: MiniMapImageView) {
        miniMap = miniMapImageView
        // Hidden once laid out; ACTION_UP hides it again after each stroke.
        miniMapImageView.doOnLayout { miniMapImageView.visibility = GONE }
    }

    fun setOnBrushChangeListener(onBrushChange: (Stack<EditAction>, Stack<EditAction>) -> Unit) {
        binding.brushImageView.onBrushChange = onBrushChange
    }

    companion object {
        // Turns single-finger touches into brush strokes in image coordinates
        @JvmStatic
        fun handleTouch(view: RemoveBackgroundEditorView, event: MotionEvent) {
            // Masking drops the pointer index bits, so POINTER_DOWN and POINTER_UP match for any
            // finger.
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    // First finger touches
                    view.setMode(TouchMode.TOUCH)
                    view.touchDownX = event.x
                    view.touchDownY = event.y
                }

                MotionEvent.ACTION_UP -> {
                    // Last finger goes up

                    val screenX = event.x
                    val screenY = event.y

                    // Screen to image units: with screenX 300, panX -50 and zoom 2, imageX is (300
                    // + 100) / 2 = 200.
                    val imageX =
                        (screenX - (view.getPanX() * view.getRealZoom())) / view.getRealZoom()
                    val imageY =
                        (screenY - (view.getPanY() * view.getRealZoom())) / view.getRealZoom()

                    // A tap with no movement still adds a point, unless a two-finger gesture
                    // preceded it.
                    if (!view.suppressDraw) {
                        view.binding.brushImageView.addPoint(imageX, imageY)
                    }


                    view.binding.brushImageView.apply {
                        // Clearing the path and last point ends the stroke, so the next stroke
                        // does not join it.
                        currentPath = null
                        lastPoint.set(0f, 0f)
                        if (brushMode == BrushMode.ERASE) {
                            Analytics.getInstance().logEvent("REMOVEBG_RESULT_ERASE_DRAW", Bundle())
                        } else {
                            Analytics.getInstance().logEvent("REMOVEBG_RESULT_RESTORE_DRAW", Bundle())

                        }
                    }

                    view.suppressDraw = false
                    view.miniMap?.visibility = GONE
                    // Resyncs the brush after the gesture, since a pinch may have changed the
                    // zoom.
                    view.postDelayed({ updateBrushLayout(view) }, 300)
                }

                MotionEvent.ACTION_POINTER_DOWN -> {
                    // Second finger touches, zoom+pan
                    view.setMode(TouchMode.DRAG)
                }

                MotionEvent.ACTION_POINTER_UP -> {
                    // A secondary finger goes up
                    view.setMode(TouchMode.NONE)
                    // The first finger may still be down: NONE stops its moves from drawing and
                    // suppressDraw stops its final ACTION_UP from adding a point.
                    view.suppressDraw = true
                }

                MotionEvent.ACTION_MOVE -> {
                    // A pointer has moved
                    if (view.mode != TouchMode.TOUCH) return

                    val dx = abs(event.x - view.touchDownX)
                    val dy = abs(event.y - view.touchDownY)

                    // A 20-pixel slop on either axis from the touch-down point; down at (100,100)
                    // and a move to (115,125) draws, since dy is 25. The touch-down point is not
                    // updated, so every later move draws.
                    if (dx > 20 || dy > 20) {

                        val screenX = event.x
                        val screenY = event.y

                        val imageX =
                            (screenX - (view.getPanX() * view.getRealZoom())) / view.getRealZoom()
                        val imageY =
                            (screenY - (view.getPanY() * view.getRealZoom())) / view.getRealZoom()
                        view.binding.brushImageView.addPoint(
                            imageX, imageY
                        )
                        // The magnifier scale is half the brush size, 35 by default.
                        view.miniMap?.showMagnifier(
                            view, event.x, event.y, scale = view.brushSize / 2, magnifierIsLeft = false
                        )
                    }
                }
            }
        }

        // Syncs the brush overlay and the transparent background with the current zoom matrix
        @JvmStatic
        fun updateBrushLayout(view: RemoveBackgroundEditorView) {
            val brushImageView = view.binding.brushImageView
            // Nothing to sync until an image is set.
            if (brushImageView.drawable == null) return

            // The drawable's own, unmapped bounds, stored as previousImageRect.
            val oldImageRect = RectF().apply { set(brushImageView.drawable.bounds) }

            // The zoom layout scales the whole content, so the image sits where the brush view's
            // own matrix draws its drawable.
            val imageRect = RectF(brushImageView.drawable.bounds).also { brushImageView.imageMatrix.mapRect(it) }
            // RectF equality compares all four edges, so the mask canvas is rebuilt only when the
            // displayed image rect actually changes.
            val sameRect = brushImageView.imageRect == imageRect
            brushImageView.previousImageRect = oldImageRect
            brushImageView.imageRect = imageRect

            if (!sameRect) {
                // A zero width or height logs LayoutNotReadyException and keeps the old canvas,
                // though imageRect has already been replaced.
                if (imageRect.width().toInt() == 0 || brushImageView.imageRect.height()
                        .toInt() == 0
                ) {
                    AppLogger.tag("LogService")
                    AppLogger.e(LayoutNotReadyException(), "Image hasn't been laid out yet")
                } else {
                    // A new bitmap the size of the displayed image, in the default ARGB_8888
                    // config, with clipRect covering it from the origin.
                    brushImageView.maskCanvasBitmap = createBitmap(
                        brushImageView.imageRect.width().toInt(),
                        brushImageView.imageRect.height().toInt()
                    )
                    brushImageView.maskCanvasBitmap?.let {
                        brushImageView.maskCanvas = Canvas(it)
                    }
                    brushImageView.clipRect.apply {
                        top = 0f
                        left = 0f
                        right = brushImageView.imageRect.width()
                        bottom = brushImageView.imageRect.height()
                    }
                }
            }

            // The brush keeps its size on screen, so its radius in image units follows the zoom;
            // before the first layout the zoom is not known yet.
            val zoom = view.getRealZoom()
            // Before the first layout the zoom is not positive, and dividing by it would give an
            // infinite radius.
            if (zoom > 0f) {
                brushImageView.brushRadius = view.brushSize / zoom / 2
                brushImageView.scale = zoom
            }

            brushImageView.invalidate()

            // The transparent backdrop is sized to the displayed image rect.
            view.binding.transparentBackground.layoutParams =
                (view.binding.transparentBackground.layoutParams as FrameLayout.LayoutParams).apply {
                    width = imageRect.width().toInt()
                    height = imageRect.height().toInt()
                }
            view.hasImage = true
            val isRestoreMode = brushImageView.brushMode == BrushMode.RESTORE
            // Runs after hasImage is set, so the backdrop can become visible on this first pass.
            view.updateBackgroundVisibility(isRestoreMode)
            view.engine.refresh()
        }
    }
}
