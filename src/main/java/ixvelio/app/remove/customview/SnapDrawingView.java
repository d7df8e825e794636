/*
 * Lets the user mark parts of an image on top of detection results. In MANUAL mode, touch points
 * become brush dots, line segments or lasso paths, grouped into actions on a stack. Each redraw
 * clears an offscreen mask bitmap the size of imageBounds, replays every action onto it, and draws
 * it over the view. Detection rectangles in autoDetectBounds and oneTouchBounds are drawn as blue
 * boxes in AUTO mode or as green decoded masks in ONE_TOUCH mode, skipping ids in appliedMaskIds.
 * createMaskBitmap must run after imageBounds has a size, or no brush work is shown.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.ads.u71;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Stack;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

import app.remove.editor.BitmapBase64;
import exceptions.LogException;

import ixvelio.app.remove.R;
import ixvelio.app.remove.network.model.DetectObjectModel;

public final class SnapDrawingView extends View {

    /**
     * Picks the active input and overlays: only MANUAL accepts touch points, AUTO draws the blue
     * detection boxes, and ONE_TOUCH draws the green mask overlays; it starts as MANUAL.
     */
    public BottomToolsView.ToolMode toolMode;
    @Nullable
    public BrushAction currentAction;
    /**
     * Every stroke group in order; onDraw replays all of them onto a cleared mask each frame, so
     * removing an action from this stack removes it from the picture.
     */
    public final Stack<BrushAction> actions;

    /**
     * Emptied whenever ensureCurrentAction starts a new action.
     */
    public final Stack<BrushAction> redoStack;

    public final String tag;
    /**
     * Ids whose entry in selectedMasks is drawn in red each frame, in list order.
     */
    public final ArrayList<String> maskSelectedIds;
    /**
     * Ids whose detections are hidden: AUTO matches them against getRequiredMaskId, ONE_TOUCH
     * against getMaskId.
     */
    public final LinkedHashSet<String> appliedMaskIds;
    /**
     * Mask id to a pair of the encoded mask string, decoded by BitmapBase64, and the view
     * rectangle it is scaled into.
     */
    public final LinkedHashMap<String, Pair<String, RectF>> selectedMasks;
    @Nullable
    public Function2<? super String, ? super Boolean, Unit> toggleMaskSelectListener;


    /**
     * Blue outlines the AUTO boxes; green and red tint decoded mask bitmaps through an SRC_ATOP
     * color filter, which keeps each bitmap's alpha shape and replaces its color.
     */
    public final Paint bluePaint;
    public final Paint greenPaint;
    public final Paint redStrokePaint;
    /**
     * Its stroke width is reset to twice the action's brushSize before each action's lines are
     * drawn, so a line is as wide as a dot of radius brushSize is across.
     */
    public final Paint linePaint;
    public final Paint fillPaint;
    public final Paint whitePaint;
    /**
     * Fills closed lassos, while whitePaint strokes lassos that are still open.
     */
    public final Paint lassoFillPaint;

    /**
     * Radius of brush dots in pixels, 35 by default; each action and each dot copies it when
     * created, so later changes only affect new work.
     */
    public float brushSize;
    /**
     * ARGB_8888 bitmap sized to imageBounds and backing maskCanvas; both stay null until
     * createMaskBitmap succeeds, and onDraw skips all brush drawing while they are null.
     */
    public Bitmap maskBitmap;
    public Canvas maskCanvas;
    public final HashMap<DetectObjectModel, RectF> autoDetectBounds;
    public final HashMap<DetectObjectModel, RectF> oneTouchBounds;

    public final Matrix matrix;
    public boolean isLassoMode;

    /**
     * Previous brush touch in view coordinates; its start value (0, 0) fails the line test's
     * "greater than zero" checks, so the first touch always stamps a dot.
     */
    public final PointF lastTouch;

    /**
     * View-space rectangle of the image: its left and top turn touches into mask coordinates, and
     * its size sets the mask bitmap's size.
     */
    public RectF imageBounds;
    public RectF viewBounds;



    /**
     * Called after each accepted touch point, just before invalidate.
     */
    public Function0<Unit> onBrushChangeListener;

    // The same collections under the names the editor screen uses
    public final ArrayList<String> selectedIds;
    public final LinkedHashMap<String, Pair<String, RectF>> maskMap;
    /**
     * maskMap and maskRects are the same map object as selectedMasks, so a write through any of
     * the three names is seen through all of them.
     */
    public final LinkedHashMap<String, Pair<String, RectF>> maskRects;
    public final HashMap<DetectObjectModel, RectF> objectRects;
    public final LinkedHashSet<String> deletedMaskIds;
    public final Matrix drawMatrix;

    public SnapDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.tag = "SnapDrawingView";


        this.maskSelectedIds = new ArrayList<>();
        Paint blue = new Paint();
        blue.setAntiAlias(true);
        blue.setColor(ContextCompat.getColor(context, R.color.blue));
        blue.setStyle(Paint.Style.STROKE);
        blue.setStrokeWidth(3f);
        this.bluePaint = blue;

        Paint green = new Paint();
        green.setAntiAlias(true);
        green.setStyle(Paint.Style.STROKE);
        green.setStrokeWidth(3f);
        green.setColorFilter(new android.graphics.PorterDuffColorFilter(ContextCompat.getColor(context, R.color.green500), PorterDuff.Mode.SRC_ATOP));
        this.greenPaint = green;

        Paint redStroke = new Paint();
        redStroke.setAntiAlias(true);
        redStroke.setStyle(Paint.Style.STROKE);
        redStroke.setStrokeWidth(3f);
        redStroke.setColorFilter(new android.graphics.PorterDuffColorFilter(ContextCompat.getColor(context, R.color.red), PorterDuff.Mode.SRC_ATOP));
        this.redStrokePaint = redStroke;

        Paint line = new Paint();
        line.setColor(ContextCompat.getColor(context, R.color.red));
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeJoin(Paint.Join.ROUND);
        line.setStrokeCap(Paint.Cap.ROUND);
        line.setAntiAlias(true);
        this.linePaint = line;

        Paint fill = new Paint();
        fill.setColor(ContextCompat.getColor(context, R.color.red));
        fill.setStyle(Paint.Style.FILL);
        fill.setStrokeWidth(1f);
        fill.setAntiAlias(true);
        this.fillPaint = fill;

        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        Paint white = paint;
        white.setColor(ContextCompat.getColor(context, R.color.white));
        white.setStyle(Paint.Style.STROKE);
        white.setStrokeWidth(u71.e(2, context));
        this.whitePaint = white;

        Paint lassoFill = new Paint(1);
        lassoFill.setColor(ContextCompat.getColor(context, R.color.red));
        lassoFill.setStyle(Paint.Style.FILL);
        lassoFill.setStrokeWidth(u71.e(2, context));
        this.lassoFillPaint = lassoFill;

        // The default brush radius; lines drawn from it are 70 pixels wide.
        this.brushSize = 35f;
        this.imageBounds = new RectF();
        this.viewBounds = new RectF();

        this.matrix = new Matrix();
        this.autoDetectBounds = new HashMap<>();
        this.selectedMasks = new LinkedHashMap<>();
        this.oneTouchBounds = new HashMap<>();
        this.appliedMaskIds = new LinkedHashSet<>();

        this.toolMode = BottomToolsView.ToolMode.MANUAL;
        this.lastTouch = new PointF(0f, 0f);

        this.redoStack = new Stack<>();
        this.actions = new Stack<>();

        // These aliases must be assigned after the fields they point at; done earlier they would
        // copy null.
        this.selectedIds = maskSelectedIds;
        this.maskMap = selectedMasks;
        this.maskRects = selectedMasks;
        this.objectRects = autoDetectBounds;
        this.deletedMaskIds = appliedMaskIds;
        this.drawMatrix = matrix;
    }

    /**
     * Same as addTouchPoint.
     */
    public final void addStrokePoint(float x, float y) {
        addTouchPoint(x, y);
    }

    /**
     * Same as createMaskBitmap, so imageBounds must already have a size.
     */
    public final void initMaskCanvas() {
        createMaskBitmap();
    }

    /**
     * Starts a new action only when none is current, capturing isLassoMode and brushSize at that
     * moment; once currentAction is set, later calls change nothing.
     */
    public final void ensureCurrentAction() {
        BrushAction current = this.currentAction;
        AbstractCollection<BrushAction> collection = actions;
        // currentAction is created at most once here and pushed onto actions in the same step.
        if (current == null) {
            collection.add(this.currentAction = new BrushAction(isLassoMode, new ArrayList<>(), brushSize, new Path(), new ArrayList<>()));
        }
        // A new action invalidates anything that could be redone
        if (current == null) {
            Stack<BrushAction> redo = this.redoStack;
            if (!redo.isEmpty()) {
                redo.clear();
            }
        }
    }

    /**
     * Records one touch given in view coordinates; nothing happens outside MANUAL mode. In lasso
     * mode the point extends the last action's path; otherwise it becomes a dot or a line segment,
     * and lastTouch is updated.
     */
    public final void addTouchPoint(float x, float y) {
        if (toolMode != BottomToolsView.ToolMode.MANUAL) {
            return;
        }
        boolean lasso = this.isLassoMode;
        Stack<BrushAction> stack = actions;
        if (lasso) {
            ensureCurrentAction();
            BrushAction last = CollectionsKt.lastOrNull(stack);
            if (last != null) {
                RectF bounds = this.imageBounds;
                // Example: imageBounds left 40 and top 100 turn a touch at (140, 300) into mask
                // point (100, 200).
                float pointX = x - bounds.left;
                float pointY = y - bounds.top;
                Path path = last.path;
                // The first point must use moveTo; lineTo on an empty path would draw a segment
                // from the mask origin.
                if (path.isEmpty()) {
                    path.moveTo(pointX, pointY);
                } else {
                    path.lineTo(pointX, pointY);
                }
                PointF point = new PointF(pointX, pointY);
                // Kept next to the path so onDraw can compare the first and last points to decide
                // whether the lasso is closed.
                last.pathPoints.add(point);
            }
            Function0<Unit> listener = onBrushChangeListener;
            if (listener != null) {
                listener.invoke();
            }
            invalidate();
            return;
        }
        PointF previous = this.lastTouch;
        float previousX = previous.x;
        float previousY = previous.y;
        // Example: previous (100, 100) and touch (106, 108) are exactly 10 apart, which is not
        // above 10, so a dot is stamped; a touch at (112, 116) is 20 away and adds a line from
        // (100, 100) to (112, 116).
        double power = 2;
        // Far enough from the previous touch: connect both with a line, else stamp a dot
        if ((float) Math.sqrt((float) Math.pow(x - previousX, power) + (float) Math.pow(y - previousY, power)) > 10.0F && previous.x > 0.0F
                && previous.y > 0.0F) {
            ensureCurrentAction();
            linePaint.setStrokeWidth(brushSize * 2);
            BrushAction last = CollectionsKt.lastOrNull(stack);
            if (last != null) {
                RectF bounds = this.imageBounds;
                float left = bounds.left;
                float top = bounds.top;
                // Both ends are shifted by the image's top-left, like dots, so lines and dots line
                // up on the mask bitmap.
                BrushShape.Line line = new BrushShape.Line(previous.x - left, previous.y - top, x - left, y - top);
                last.brushShapes.add(line);
            }
        } else {
            ensureCurrentAction();
            BrushAction last = CollectionsKt.lastOrNull(stack);
            if (last != null) {
                RectF bounds = this.imageBounds;
                BrushShape.Point point = new BrushShape.Point(x - bounds.left, y - bounds.top, brushSize);
                last.brushShapes.add(point);
            }
        }
        // Updated on both brush branches so the next touch is measured from this one; lasso
        // touches return before this and leave it unchanged.
        previous.set(x, y);
        Function0<Unit> listener = onBrushChangeListener;
        if (listener != null) {
            listener.invoke();
        }
        invalidate();
    }

    /**
     * Width and height are truncated to int, so a size below one pixel, such as 0.6, counts as
     * zero: the error is logged and any existing bitmap is left in place. A new bitmap starts
     * empty, but onDraw replays every action onto it.
     */
    public final void createMaskBitmap() {
        if ((int) imageBounds.width() != 0 && (int) imageBounds.height() != 0) {
            Bitmap bitmap = Bitmap.createBitmap((int) imageBounds.width(), (int) imageBounds.height(), Bitmap.Config.ARGB_8888);
            maskCanvas = new Canvas(bitmap);
            maskBitmap = bitmap;
            return;
        }
        LogException exception = new LogException();
        Timber.tag("LogService");
        Timber.e(exception, "Image hasn't been laid out yet");
    }

    /**
     * Returns the live list, so changes made by the caller affect which masks are drawn.
     */
    public final List<String> getMaskSelectedIds() {
        return maskSelectedIds;
    }

    public final Function0<Unit> getOnBrushChange() {
        return onBrushChangeListener;
    }

    /**
     * The cast narrows the wildcard types; generics are erased, so it performs no check at run
     * time.
     */
    @SuppressWarnings("unchecked")
    public final Function2<String, Boolean, Unit> getToggleMaskSelect() {
        return (Function2<String, Boolean, Unit>) toggleMaskSelectListener;
    }

    /**
     * The draw order is fixed: detection boxes, selected object masks, then the mask is rebuilt and
     * the brush mask bitmap drawn, then ONE_TOUCH overlays.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rounded boxes with a corner radius of 8 for each detection whose required mask id has
        // not been applied.
        if (this.toolMode == BottomToolsView.ToolMode.AUTO) {
            for (Map.Entry<DetectObjectModel, RectF> entry : autoDetectBounds.entrySet()) {
                if (!appliedMaskIds.contains(entry.getKey().getRequiredMaskId()) && canvas != null) {
                    canvas.drawRoundRect(entry.getValue(), 8.0F, 8.0F, bluePaint);
                }
            }
        }
        for (String maskId : maskSelectedIds) {
            Pair<String, RectF> selected = selectedMasks.get(maskId);
            if (selected != null) {
                String mask = selected.getFirst();
                if (mask != null) {
                    Pair<String, RectF> selectedAgain = selectedMasks.get(maskId);
                    if (selectedAgain != null) {
                        RectF bounds = selectedAgain.getSecond();
                        if (bounds != null && canvas != null) {
                            Context context = getContext();
                            // The mask string is decoded again on every frame for each selected
                            // id.
                            Bitmap bitmap = BitmapBase64.decode(context, mask);
                            setAlpha(0.4F);
                            // A null source rectangle scales the whole decoded bitmap into bounds.
                            canvas.drawBitmap(bitmap, null, bounds, redStrokePaint);
                        }
                    }
                }
            }
        }
        Canvas mask = this.maskCanvas;
        if (mask != null) {
            // MULTIPLY with a fully transparent color gives zero alpha and zero color, which wipes
            // the mask so the replay below starts from empty.
            mask.drawColor(Color.TRANSPARENT, PorterDuff.Mode.MULTIPLY);
        }
        for (BrushAction action : actions) {
            if (action.isLassoMode) {
                List<PointF> points = action.pathPoints;
                // A lasso whose first and last points coincide is closed and gets filled
                boolean closed = Objects.equals(CollectionsKt.firstOrNull(points), CollectionsKt.lastOrNull(points));
                Path path = action.path;
                if (closed) {
                    Canvas target = this.maskCanvas;
                    if (target != null) {
                        target.drawPath(path, lassoFillPaint);
                    }
                    continue;
                }
                Canvas target = this.maskCanvas;
                if (target != null) {
                    target.drawPath(path, whitePaint);
                }
                continue;
            }
            Paint line = this.linePaint;
            // Each action uses the brush size it was created with, not the current one.
            line.setStrokeWidth(action.brushSize * 2);
            for (BrushShape shape : action.brushShapes) {
                if (shape instanceof BrushShape.Line) {
                    Canvas target = this.maskCanvas;
                    if (target != null) {
                        BrushShape.Line segment = (BrushShape.Line) shape;
                        target.drawLine(segment.startX, segment.startY, segment.endX, segment.endY, line);
                    }
                    continue;
                }
                if (shape instanceof BrushShape.Point) {
                    Canvas target = this.maskCanvas;
                    if (target != null) {
                        BrushShape.Point point = (BrushShape.Point) shape;
                        // The radius was fixed when the dot was stamped.
                        target.drawCircle(point.startX, point.startY, point.radius, fillPaint);
                    }
                }
            }
        }
        Bitmap bitmap = this.maskBitmap;
        if (bitmap != null && canvas != null) {
            setAlpha(0.4F);
            RectF bounds = this.imageBounds;
            // Drawn unscaled at the image's top-left, the same offset subtracted from touches, so
            // strokes appear where they were made.
            canvas.drawBitmap(bitmap, bounds.left, bounds.top, fillPaint);
        }
        if (this.toolMode == BottomToolsView.ToolMode.ONE_TOUCH) {
            // Detections not yet applied are first copied into an insertion-ordered map, following
            // oneTouchBounds' iteration order, and then decoded and drawn in green.
            LinkedHashMap<DetectObjectModel, RectF> visible = new LinkedHashMap<>();
            for (Map.Entry<DetectObjectModel, RectF> entry : oneTouchBounds.entrySet()) {
                if (!CollectionsKt.contains(appliedMaskIds, entry.getKey().getMaskId())) {
                    visible.put(entry.getKey(), entry.getValue());
                }
            }
            for (Map.Entry<DetectObjectModel, RectF> entry : visible.entrySet()) {
                String objectMask = entry.getKey().getMask();
                RectF value = entry.getValue();
                if (canvas != null) {
                    Context context = getContext();
                    Bitmap maskImage = BitmapBase64.decode(context, objectMask);
                    setAlpha(0.4F);
                    canvas.drawBitmap(maskImage, null, value, greenPaint);
                }
            }
        }
    }

    public final void setToggleMaskSelect(Function2<? super String, ? super Boolean, Unit> function2) {
        this.toggleMaskSelectListener = function2;
    }

    public final void setOnBrushChange(Function0<Unit> function0) {
        this.onBrushChangeListener = function0;
    }

    /**
     * The private constructor allows only the nested Line and Point to extend this type.
     */
    public abstract static class BrushShape {

        private BrushShape() {
        }

        public static final class Line extends BrushShape {
            public final float startX;
            public final float startY;
            public final float endX;
            public final float endY;

            public Line(float startX, float startY, float endX, float endY) {
                super();
                this.startX = startX;
                this.startY = startY;
                this.endX = endX;
                this.endY = endY;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Line)) {
                    return false;
                }
                Line other = (Line) obj;
                return Float.compare(this.startX, other.startX) == 0
                        && Float.compare(this.startY, other.startY) == 0
                        && Float.compare(this.endX, other.endX) == 0
                        && Float.compare(this.endY, other.endY) == 0;
            }

            @Override
            public int hashCode() {
                int result = Float.hashCode(this.startX) * 31;
                result = (Float.hashCode(this.startY) + result) * 31;
                result = (Float.hashCode(this.endX) + result) * 31;
                return Float.hashCode(this.endY) + result;
            }

            @Override
            @NonNull
            public String toString() {
                return "Line(startX=" + this.startX
                        + ", startY=" + this.startY
                        + ", endX=" + this.endX
                        + ", endY=" + this.endY
                        + ")";
            }
        }

        public static final class Point extends BrushShape {
            /**
             * Centre in mask coordinates.
             */
            public final float startX;
            public final float startY;
            public final float radius;

            public Point(float startX, float startY, float radius) {
                super();
                this.startX = startX;
                this.startY = startY;
                this.radius = radius;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Point)) {
                    return false;
                }
                Point other = (Point) obj;
                return Float.compare(this.startX, other.startX) == 0
                        && Float.compare(this.startY, other.startY) == 0
                        && Float.compare(this.radius, other.radius) == 0;
            }

            @Override
            public int hashCode() {
                int result = Float.hashCode(this.startX) * 31;
                result = (Float.hashCode(this.startY) + result) * 31;
                return Float.hashCode(this.radius) + result;
            }

            @Override
            @NonNull
            public String toString() {
                return "Point(startX=" + this.startX
                        + ", startY=" + this.startY
                        + ", radius=" + this.radius
                        + ")";
            }
        }
    }

    /**
     * One stroke group: brushShapes for brush mode, or path with its pathPoints for lasso mode,
     * plus the mode and size in effect when it began.
     */
    public static final class BrushAction {
        public final boolean isLassoMode;
        @NonNull
        public final List<BrushShape> brushShapes;
        public final float brushSize;
        @NonNull
        public final Path path;
        @NonNull
        public final List<PointF> pathPoints;
        // isLassoMode under the name the pad view uses
        public final boolean isLasso;

        public BrushAction(
                boolean isLassoMode,
                @NonNull List<BrushShape> brushShapes,
                float brushSize,
                @NonNull Path path,
                @NonNull List<PointF> pathPoints
        ) {
            this.isLassoMode = isLassoMode;
            this.brushShapes = brushShapes;
            this.brushSize = brushSize;
            this.path = path;
            this.pathPoints = pathPoints;
            this.isLasso = isLassoMode;
        }


        // Bits of mask select which values are taken over from the given action
        @NonNull
        public static BrushAction copy(
                BrushAction action,
                ArrayList<BrushShape> brushShapes,
                float brushSize,
                Path path,
                ArrayList<PointF> pathPoints,
                int mask
        ) {
            // Bit 1 takes the lasso flag from action; with the bit clear the result is false,
            // because no flag is passed in. Example: mask 6 (bits 2 and 4) takes shapes and size
            // from action, and path and points from the arguments.
            boolean lasso = (mask & 1) != 0 ? action.isLassoMode : false;
            List<BrushShape> shapes = (mask & 2) != 0 ? action.brushShapes : brushShapes;
            float size = (mask & 4) != 0 ? action.brushSize : brushSize;
            Path newPath = (mask & 8) != 0 ? action.path : path;
            List<PointF> points = (mask & 0x10) != 0 ? action.pathPoints : pathPoints;
            return new BrushAction(lasso, shapes, size, newPath, points);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof BrushAction)) return false;
            BrushAction that = (BrushAction) o;
            return isLassoMode == that.isLassoMode &&
                    Objects.equals(brushShapes, that.brushShapes) &&
                    Float.compare(brushSize, that.brushSize) == 0 &&
                    Objects.equals(path, that.path) &&
                    Objects.equals(pathPoints, that.pathPoints);
        }

        @Override
        public int hashCode() {
            int result = (isLassoMode ? 1 : 0) * 31;
            result = (brushShapes.hashCode() + result) * 31;
            result = (Float.hashCode(brushSize) + result) * 31;
            result = (path.hashCode() + result) * 31;
            return pathPoints.hashCode() + result;
        }

        @NonNull
        @Override
        public String toString() {
            return "BrushAction(" +
                    "isLassoMode=" + isLassoMode +
                    ", brushShapes=" + brushShapes +
                    ", brushSize=" + brushSize +
                    ", path=" + path +
                    ", pathPoints=" + pathPoints +
                    ')';
        }
    }
}
