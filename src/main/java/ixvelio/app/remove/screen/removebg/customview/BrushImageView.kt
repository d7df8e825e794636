package ixvelio.app.remove.screen.removebg.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.removebg.editor.BrushMode
import app.removebg.editor.EditAction
import java.util.Stack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows the image cut out by the mask and paints erase/restore strokes into that mask. The mask
 * is white where the object is kept and black (or transparent) where it is removed; strokes are
 * kept in image pixels and replayed over the initial mask on every draw.
 */
class BrushImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    @JvmField
    var undoStack: Stack<EditAction> = Stack()
    @JvmField
    var redoStack: Stack<EditAction> = Stack()

    /** The stroke stacks as the editor fragment names them. */
    val undoPaths: Stack<EditAction>
        get() = undoStack
    val redoPaths: Stack<EditAction>
        get() = redoStack

    /** The mask from the last processing step; null keeps the whole image. */
    var initialMask: Bitmap? = null

    @JvmField
    var onBrushChange: ((Stack<EditAction>, Stack<EditAction>) -> Unit)? = null

    private var mode = BrushMode.ERASE
    val brushMode: BrushMode
        get() = mode

    /** Brush radius in view pixels of the unzoomed content. */
    var brushRadius = 35f
    var scale = 1f

    /** The path of the stroke being drawn; null between strokes. */
    var currentPath: Path? = null
    val lastPoint = PointF(0f, 0f)

    /** Where the image is drawn inside this view. */
    var imageRect = RectF()
    var previousImageRect = RectF()
    val clipRect = RectF()

    /** Mask at the size of imageRect, rebuilt from the strokes on every draw. */
    var maskCanvasBitmap: Bitmap? = null
    var maskCanvas: Canvas? = null

    private val maskToAlphaPaint = Paint(Paint.FILTER_BITMAP_FLAG).apply {
        // The mask's red channel becomes its alpha, so white keeps and black removes.
        colorFilter = ColorMatrixColorFilter(
            ColorMatrix(
                floatArrayOf(
                    0f, 0f, 0f, 0f, 255f,
                    0f, 0f, 0f, 0f, 255f,
                    0f, 0f, 0f, 0f, 255f,
                    1f, 0f, 0f, 0f, 0f
                )
            )
        )
    }
    private val maskInPaint = Paint(Paint.FILTER_BITMAP_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    private val strokeMatrix = Matrix()
    private val strokePath = Path()

    fun setBrushMode(brushMode: BrushMode) {
        mode = brushMode
    }

    fun setMaskBitmap(bitmap: Bitmap) {
        initialMask = bitmap
        invalidate()
    }

    /** Image width and height in pixels, from the drawable. */
    private fun imageSize(): Pair<Int, Int>? {
        val d = drawable ?: return null
        if (d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return null
        return d.intrinsicWidth to d.intrinsicHeight
    }

    /**
     * Adds a point in view coordinates to the current stroke, or starts a stroke with it. A new
     * stroke clears redo.
     */
    fun addPoint(x: Float, y: Float) {
        val (imageWidth, _) = imageSize() ?: return
        if (imageRect.width() <= 0f || imageRect.height() <= 0f) return
        val toImage = imageWidth / imageRect.width()
        val imageX = (x - imageRect.left) * toImage
        val imageY = (y - imageRect.top) * toImage
        val path = currentPath
        if (path == null) {
            val action = EditAction(mode, brushRadius * 2 * toImage)
            action.path.moveTo(imageX, imageY)
            // A tiny segment so a single tap leaves a round dot.
            action.path.lineTo(imageX + 0.01f, imageY)
            currentPath = action.path
            undoStack.push(action)
            redoStack.clear()
        } else {
            path.lineTo(imageX, imageY)
        }
        lastPoint.set(x, y)
        onBrushChange?.invoke(undoStack, redoStack)
        invalidate()
    }

    private fun drawStrokes(canvas: Canvas, matrix: Matrix, erasePaintClears: Boolean) {
        for (action in undoStack) {
            strokePath.set(action.path)
            strokePath.transform(matrix)
            strokePaint.strokeWidth = action.strokeWidth * matrix.mapRadius(1f)
            if (action.brushMode == BrushMode.ERASE) {
                if (erasePaintClears) {
                    strokePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                } else {
                    strokePaint.xfermode = null
                    strokePaint.color = Color.BLACK
                }
            } else {
                strokePaint.xfermode = null
                strokePaint.color = Color.WHITE
            }
            canvas.drawPath(strokePath, strokePaint)
        }
        strokePaint.xfermode = null
    }

    override fun onDraw(canvas: Canvas) {
        val bitmap = maskCanvasBitmap
        val mask = maskCanvas
        val size = imageSize()
        if (bitmap == null || mask == null || size == null || imageRect.isEmpty) {
            super.onDraw(canvas)
            return
        }
        // Rebuild the on-screen mask (in alpha form) at the size of imageRect
        mask.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        val initial = initialMask
        if (initial != null) {
            mask.drawBitmap(initial, null, clipRect, maskToAlphaPaint)
        } else {
            mask.drawColor(Color.WHITE)
        }
        val toView = imageRect.width() / size.first
        strokeMatrix.setScale(toView, toView)
        drawStrokes(mask, strokeMatrix, true)

        // The image is drawn in a layer and cut by the mask
        val layer = canvas.saveLayer(imageRect, null)
        super.onDraw(canvas)
        canvas.drawBitmap(bitmap, imageRect.left, imageRect.top, maskInPaint)
        canvas.restoreToCount(layer)
    }

    /**
     * The mask at the image's own size: the initial mask with every stroke applied, white where
     * the object is kept and black elsewhere.
     */
    suspend fun getMaskBitmap(): Bitmap? {
        val (width, height) = imageSize() ?: return null
        val initial = initialMask
        val actions = ArrayList(undoStack)
        return withContext(Dispatchers.Default) {
            val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            canvas.drawColor(Color.BLACK)
            if (initial != null) {
                canvas.drawBitmap(
                    initial, null, RectF(0f, 0f, width.toFloat(), height.toFloat()),
                    Paint(Paint.FILTER_BITMAP_FLAG)
                )
            } else {
                canvas.drawColor(Color.WHITE)
            }
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeCap = Paint.Cap.ROUND
                strokeJoin = Paint.Join.ROUND
            }
            for (action in actions) {
                paint.strokeWidth = action.strokeWidth
                paint.color = if (action.brushMode == BrushMode.ERASE) Color.BLACK else Color.WHITE
                canvas.drawPath(action.path, paint)
            }
            result
        }
    }
}
