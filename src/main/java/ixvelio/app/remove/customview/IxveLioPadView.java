/*
 * Implements a zoomable, pannable editing pad that stacks a main image, a copy of the first image
 * and a SnapDrawingView overlay, and turns touch gestures into strokes or object selections. The
 * static handleTouch receives each event with the pad as its first argument and carries state
 * between calls in mode, downX, downY and skipNextTap: DOWN records the start, MOVE adds brush or
 * lasso points, and UP either finishes the stroke or treats the gesture as a tap.
 * syncDrawingToImage keeps the overlay's matrix, detection boxes and undo/redo strokes aligned
 * with the image's on-screen rectangle. Many members read or write the overlay's fields directly,
 * and exportBitmap renders its strokes asynchronously.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;


import app.support.AppHelpers;

import app.ui.ViewScopeKt;

import app.ui.listeners.BrushBitmapTask;
import app.ui.listeners.PadTouchListener;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.google.android.gms.internal.ads.oi0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Stack;

import androidx.core.view.ViewCompat;

import kotlinx.coroutines.BuildersKt;


import ixvelio.app.remove.R;
import ixvelio.app.remove.network.model.DetectObjectModel;

import databinding.DrawingViewBinding;

import com.otaliastudios.zoom.ZoomEngine;
import com.otaliastudios.zoom.ZoomLayout;

public final class IxveLioPadView extends ZoomLayout {
  /**
   * Gesture state across events: TOUCH after the first finger lands, DRAG once a second finger
   * joins, NONE after a secondary finger lifts; MOVE events only draw while in TOUCH.
   */
  public ViewMode mode = ViewMode.NONE;
  /**
   * Screen position of the first finger, relative to the pad; setMode zeroes it, so any mode
   * change forgets the down point.
   */
  public float downX;
  public float downY;
  public DrawingViewBinding binding;
  public final String tag = "IxveLioPadView";
  /**
   * Set when a secondary finger lifts, so the final ACTION_UP of a pinch adds no stroke point and
   * logs no draw event; cleared at the end of every ACTION_UP.
   */
  public boolean skipNextTap = false;
  public BottomToolsView.ToolMode currentTool = BottomToolsView.ToolMode.MANUAL;
  public Function0<Unit> brushChangeCallback;
  public Function2<? super String, ? super Boolean, Unit> toggleMaskSelect;
  public MiniMapImageView miniMap;
  public boolean firstImage = true;
  /**
   * Screen-pixel size as passed to setBrushSize; the drawing view gets a zoom-adjusted value,
   * while the magnifier uses half of this one.
   */
  public float brushSize = 70.0F;
  public static final int DEFAULT_INT = 0;

  public static void handleTouch(IxveLioPadView this$0, MotionEvent event) {
    int action = event.getAction() & MotionEvent.ACTION_MASK;
    ViewMode touchMode = ViewMode.TOUCH;


    if (action == MotionEvent.ACTION_DOWN) {
      // setMode zeroes downX and downY, so the down point must be stored after this call, not
      // before.
      this$0.setMode(touchMode);
      this$0.downX = event.getX();
      this$0.downY = event.getY();
    } else if (action == MotionEvent.ACTION_POINTER_DOWN) {
      // Leaving TOUCH stops the MOVE branch from drawing while two fingers pinch or pan.
      this$0.setMode(ViewMode.DRAG);
    } else if (action == MotionEvent.ACTION_UP) {
      // Screen-to-canvas example: touchX 500, panX -100, zoom 2 gives (500 - (-200)) / 2 = 350.
      float touchX = event.getX();
      float touchY = event.getY();

      // Convert touch to canvas coords
      float canvasX = (touchX - this$0.getPanX() * this$0.getRealZoom()) / this$0.getRealZoom();
      float canvasY = (touchY - this$0.getPanY() * this$0.getRealZoom()) / this$0.getRealZoom();

      BottomToolsView.ToolMode manual = BottomToolsView.ToolMode.MANUAL;
      BottomToolsView.ToolMode current = this$0.currentTool;

      boolean handled = false;

      // Other tools treat a release as a tap only if the finger stayed within 200 px of the down
      // point on both axes; down (100,100) and up (250,120) give dx 150 and dy 20, so it counts as
      // a tap.
      if (current != manual) {
        float dx = Math.abs(this$0.downX - touchX);
        float dy = Math.abs(this$0.downY - touchY);

        if (dx <= 200 && dy <= 200) {
          handleTap(this$0, canvasX, canvasY);
          handled = true;
        }
      }

      // handled is still false whenever the tool is manual, because the tap branch only runs for
      // other tools; the last point is skipped when a pinch just ended.
      if (!handled && current == manual && !this$0.skipNextTap) {
        ((SnapDrawingView) this$0.binding.vIxveLio).addStrokePoint(canvasX, canvasY);
      }

      SnapDrawingView drawingView = (SnapDrawingView) this$0.binding.vIxveLio;
      // Cleared on every release, whatever the tool, so no stroke state carries into the next
      // gesture.
      drawingView.currentAction = null;
      drawingView.lastTouch.set(0f, 0f);

      if (current != manual || this$0.skipNextTap) {
        // A tap or the end of a pinch drew nothing
      } else if (drawingView.isLassoMode) {
        // Close the lasso path back to its starting point
        SnapDrawingView.BrushAction lastAction = CollectionsKt.lastOrNull(drawingView.actions);
        // If there is no action or its point list is empty, the lasso stays open; otherwise the
        // first point is appended and a segment is drawn back to it, so points A, B, C become A,
        // B, C, A.
        if (lastAction != null) {
          var points = lastAction.pathPoints;
          PointF closingPoint = CollectionsKt.firstOrNull(points);
          if (closingPoint != null) {
            points.add(closingPoint);
            lastAction.path.lineTo(closingPoint.x, closingPoint.y);
          }
        }

        drawingView.invalidate();
        Bundle bundle = new Bundle();
        // Only the event name differs between lasso and brush; the Bundle passed is empty, so no
        // stroke data goes with it.
        jc.a_2.a().a.b(null, "EDITOR_MANUAL_LASSO_DRAW", bundle, false);
      } else {
        Bundle bundle = new Bundle();
        jc.a_2.a().a.b(null, "EDITOR_MANUAL_BRUSH_DRAW", bundle, false);
      }

      // Reset here so the suppression from a lifted finger covers only this one release.
      this$0.skipNextTap = false;
      if (this$0.miniMap != null) this$0.miniMap.setVisibility(View.GONE);
      // Runs 300 ms after release and reads the field at run time, so a callback replaced in the
      // meantime is the one invoked.
      this$0.postDelayed(() -> {
        // The stroke is done: let the screen update its buttons
        if (this$0.brushChangeCallback != null) this$0.brushChangeCallback.invoke();
      }, 300);
    } else if (action == MotionEvent.ACTION_POINTER_UP) {
      // Lifting one finger of a pinch leaves TOUCH, so the remaining finger's moves draw nothing
      // and its release is suppressed.
      this$0.setMode(ViewMode.NONE);
      this$0.skipNextTap = true;
    } else if (action == MotionEvent.ACTION_MOVE && this$0.mode == touchMode && this$0.currentTool == BottomToolsView.ToolMode.MANUAL) {
      // The 20 px threshold is measured from the down point, not the last point, so small jitters
      // at the start add nothing but every move after crossing it adds a point; e.g. down at x
      // 100, move to x 125 gives 25 > 20.
      float moveDx = Math.abs(event.getX() - this$0.downX);
      float moveDy = Math.abs(event.getY() - this$0.downY);

      if (moveDx > 20 || moveDy > 20) {
        float canvasX = (event.getX() - this$0.getPanX() * this$0.getRealZoom()) / this$0.getRealZoom();
        float canvasY = (event.getY() - this$0.getPanY() * this$0.getRealZoom()) / this$0.getRealZoom();
        ((SnapDrawingView) this$0.binding.vIxveLio).addStrokePoint(canvasX, canvasY);
        if (this$0.miniMap != null) {
          // The magnifier radius is half the screen brush size; the last argument is false in
          // lasso mode.
          this$0.miniMap.showMagnifier(this$0, event.getX(), event.getY(), this$0.brushSize / 2, !((SnapDrawingView) this$0.binding.vIxveLio).isLassoMode);
        }
      }
    }
  }

  // Toggles the selection of the first unmasked detected object under the tap (auto mode only)
  private static void handleTap(IxveLioPadView this$0, float canvasX, float canvasY) {
    DrawingViewBinding b = this$0.binding;
    SnapDrawingView drawView = (SnapDrawingView) b.vIxveLio;

    if (drawView.toolMode == BottomToolsView.ToolMode.AUTO) {
      // autoDetectBounds is a HashMap, so when boxes overlap, which object a tap hits depends on
      // iteration order, not on position.
      for (var entry : drawView.autoDetectBounds.entrySet()) {
        DetectObjectModel obj = entry.getKey();
        RectF rect = entry.getValue();
        // Objects whose mask is already applied are skipped, so a tap on them falls through to the
        // next box containing the point.
        boolean isUnmasked = !drawView.appliedMaskIds.contains(obj.getRequiredMaskId());
        PointF tappedPoint = new PointF(canvasX, canvasY);
        boolean contains = rect.contains(tappedPoint.x, tappedPoint.y);

        if (isUnmasked && contains) {
          ArrayList<String> selectedIds = drawView.maskSelectedIds;
          String id = obj.getRequiredMaskId();

          // Selection toggles: the listener receives the id together with its new state, false
          // when removed and true when added.
          if (selectedIds.contains(id)) {
            selectedIds.remove(id);
            Function2<? super String, ? super Boolean, Unit> listener = drawView.toggleMaskSelectListener;
            if (listener != null) {
              listener.invoke(id, Boolean.FALSE);
            }
          } else {
            selectedIds.add(id);
            Function2<? super String, ? super Boolean, Unit> listener = drawView.toggleMaskSelectListener;
            if (listener != null) {
              listener.invoke(id, Boolean.TRUE);
            }
          }
          drawView.invalidate();
          // Stopping at the first hit means one tap changes at most one selection.
          break;
        }
      }
    }
    // Called for every tap, hit or miss, whatever the tool.
    this$0.performClick();
  }

  /**
   * Realigns the overlay with the image's on-screen rectangle; it is run after the first bitmap is
   * set and after the image's next layout following a size change.
   */
  public static final void syncDrawingToImage(IxveLioPadView view) {
    // Without a drawable there are no bounds to map, so nothing changes and nothing is logged.
    if (((ImageView) view.binding.imgMain).getDrawable() != null) {
      SnapDrawingView drawingView = (SnapDrawingView) view.binding.vIxveLio;
      ImageView imgMain = (ImageView) view.binding.imgMain;
      RectF drawableRect = new RectF();
      drawableRect.set(imgMain.getDrawable().getBounds());
      // A copy, so whatever oi0.e does with the matrix leaves the zoom engine's own matrix
      // untouched.
      Matrix imageMatrix = new Matrix(view.getEngine().getMatrix());
      RectF imageRect = oi0.e(imgMain, imageMatrix);
      RectF previousRect = drawingView.imageBounds;
      drawingView.viewBounds = drawableRect;
      drawingView.imageBounds = imageRect;
      Matrix drawMatrix = drawingView.matrix;
      // Maps drawable pixels onto the on-screen image rectangle while keeping aspect ratio; a
      // 2000x1000 drawable in a 1000x500 rect is scaled by 0.5.
      drawMatrix.setRectToRect(drawableRect, imageRect, Matrix.ScaleToFit.CENTER);
      // Work happens only when the rectangle changed; an unchanged rect leaves the mask canvas and
      // stroke history as they are.
      if (!Objects.equals(previousRect, imageRect)) {
        drawingView.initMaskCanvas();
        HashMap<DetectObjectModel, RectF> detected = drawingView.autoDetectBounds;
        for (DetectObjectModel model : detected.keySet()) {
          // The box is left, top, right, bottom in drawable pixels and is remapped from the model
          // each time, not from the previous mapped rect, so errors don't accumulate. put on an
          // existing key is not a structural change, so iterating keySet stays valid.
          RectF rect = new RectF(model.getBox()[0], model.getBox()[1], model.getBox()[2], model.getBox()[3]);
          drawMatrix.mapRect(rect);
          detected.put(model, rect);
          Map maskRects = drawingView.maskRects;
          String requiredMaskId = model.getRequiredMaskId();
          String mask = model.getMask();
          // maskRects is keyed by required mask id and pairs the mask string with the newly mapped
          // box.
          maskRects.put(requiredMaskId, new Pair<>(mask, rect));
        }
        HashMap<DetectObjectModel, RectF> oneTouch = drawingView.oneTouchBounds;
        for (DetectObjectModel model : oneTouch.keySet()) {
          RectF rect = new RectF(model.getBox()[0], model.getBox()[1], model.getBox()[2], model.getBox()[3]);
          drawMatrix.mapRect(rect);
          oneTouch.put(model, rect);
        }
        // Example: 500x250 to 1000x500 gives scaleX 2, scaleY 2 and strokeScale
        // sqrt(500000/125000) = 2; 500x250 to 1000x250 gives 2, 1 and about 1.41.
        float scaleX = imageRect.width() / previousRect.width();
        float scaleY = imageRect.height() / previousRect.height();
        // Stroke widths scale with the square root of the area ratio
        float strokeScale = (float) Math.sqrt((imageRect.height() * imageRect.width()) / (previousRect.height() * previousRect.width()));
        // The redo stack is rescaled too, so a stroke restored later matches the new image size.
        rescaleActions(drawingView.actions, scaleX, scaleY, strokeScale);
        rescaleActions(drawingView.redoStack, scaleX, scaleY, strokeScale);
        drawingView.invalidate();
      }
      // Logged under the drawing view's tag on every call with a drawable, changed or not.
      String message = "setSnapImagePosition " + drawableRect + " " + imageRect;
      String logTag = drawingView.tag;
      jm.a_2.a_3 forest = jm.a_2.a;
      forest.j(logTag);
      forest.a(message);
    }
  }

  // Rescales every action on the stack in place, keeping their order
  private static void rescaleActions(Stack<SnapDrawingView.BrushAction> actions, float scaleX, float scaleY, float strokeScale) {
    Stack<SnapDrawingView.BrushAction> rescaled = new Stack<>();
    while (!actions.isEmpty()) {
      SnapDrawingView.BrushAction action = actions.pop();
      if (action.isLasso) {
        List<PointF> points = action.pathPoints;
        ArrayList<PointF> scaledPoints = new ArrayList<>(points.size());
        for (PointF point : points) {
          // Lasso points scale per axis; a lasso carries no width, so strokeScale is not used.
          scaledPoints.add(new PointF(point.x * scaleX, point.y * scaleY));
        }
        Path path = new Path();
        int index = 0;
        for (PointF point : scaledPoints) {
          // The first point starts the path and each later one adds a segment; an empty list gives
          // an empty path.
          if (index == 0) {
            path.moveTo(point.x, point.y);
          } else {
            path.lineTo(point.x, point.y);
          }
          index++;
        }
        rescaled.push(SnapDrawingView.BrushAction.copy(action, null, 0.0F, path, scaledPoints, 7));
        continue;
      }
      List<SnapDrawingView.BrushShape> shapes = action.brushShapes;
      ArrayList<SnapDrawingView.BrushShape> scaledShapes = new ArrayList<>(shapes.size());
      for (SnapDrawingView.BrushShape shape : shapes) {
        SnapDrawingView.BrushShape scaled;
        if (shape instanceof SnapDrawingView.BrushShape.Line) {
          SnapDrawingView.BrushShape.Line line = (SnapDrawingView.BrushShape.Line) shape;
          // Line endpoints scale per axis, but a circle's radius uses strokeScale, since one
          // radius cannot stretch unevenly.
          scaled = new SnapDrawingView.BrushShape.Line(line.startX * scaleX, line.startY * scaleY, line.endX * scaleX, line.endY * scaleY);
        } else {
          SnapDrawingView.BrushShape.Point circle = (SnapDrawingView.BrushShape.Point) shape;
          scaled = new SnapDrawingView.BrushShape.Point(circle.startX * scaleX, circle.startY * scaleY, circle.radius * strokeScale);
        }
        scaledShapes.add(scaled);
      }
      // The brush width scales by the same strokeScale as the circle radii.
      rescaled.push(SnapDrawingView.BrushAction.copy(action, scaledShapes, action.brushSize * strokeScale, null, null, 25));
    }
    while (!rescaled.isEmpty()) {
      actions.push(rescaled.pop());
    }
  }

  private final void setMode(ViewMode mode) {
    this.mode = mode;
    this.downY = 0.0F;
    this.downX = 0.0F;
  }

  public enum ViewMode {
    NONE,
    TOUCH,
    DRAG,
    ZOOM;

    ViewMode() {}
  }

  /**
   * Zoom is limited to 1x-4x. Fling and one-finger scroll start disabled to match the default
   * MANUAL tool, so a single finger draws; setCurrentTool enables them for other tools.
   */
  public IxveLioPadView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    setMinZoom(1.0f);
    setMaxZoom(4.0f);
    setOverScrollHorizontal(true);
    setOverScrollVertical(true);
    setOverPinchable(true);
    setAllowFlingInOverscroll(true);
    setFlingEnabled(false);
    setOneFingerScrollEnabled(false);
    setOnTouchListener(new PadTouchListener(this));
    LayoutInflater inflater = LayoutInflater.from(getContext());
    // Inflated unattached and then added, so the inflated root is the ZoomLayout's child.
    View view = inflater.inflate(R.layout.snap_edit_pad_view, this, /* attachToRoot = */ false);
    addView(view);
    // i holds the id being looked up, so the exception names the first view that was not found.
    int i = R.id.imgMain;
    ImageView imgMain = (ImageView) oi0.d(i, view);
    if (imgMain != null) {
      i = R.id.imgOriginal;
      ImageView imgOriginal = (ImageView) oi0.d(i, view);
      if (imgOriginal != null) {
        i = R.id.vIxveLio;
        SnapDrawingView vIxveLio = (SnapDrawingView) oi0.d(i, view);
        if (vIxveLio != null) {
          binding = new DrawingViewBinding((FrameLayout) view, imgMain, imgOriginal, vIxveLio);
          // Forwards to the pad's field at call time, so a listener set later takes effect without
          // rewiring the overlay.
          vIxveLio.setToggleMaskSelect((id, selected) -> {
            if (toggleMaskSelect != null) toggleMaskSelect.invoke(id, selected);
            return Unit.INSTANCE;
          });
          ((SnapDrawingView) binding.vIxveLio).setOnBrushChange(() -> {
            if (brushChangeCallback != null) brushChangeCallback.invoke();
            return Unit.INSTANCE;
          });
          return;
        }
      }
    }
    // Reached only when one of the three lookups returned null.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public final void setImageBitmap(Bitmap bitmap) {
    ((ImageView) binding.imgMain).setImageBitmap(bitmap);
    // Only the first bitmap is also copied to imgOriginal; later bitmaps replace the main image
    // alone.
    if (firstImage) {
      binding.imgOriginal.setImageBitmap(bitmap);
      firstImage = false;
      ImageView imgMain = (ImageView) binding.imgMain;
      class PositionRefresher extends kotlin.jvm.internal.Lambda<Unit> implements Function0<Unit> {
        public PositionRefresher() {
          super(0);
        }

        @Override
        public final Unit invoke() {
          syncDrawingToImage(IxveLioPadView.this);
          return Unit.INSTANCE;
        }
      }
      // Positions are synced 300 ms later through the helper, with imgMain passed as its view.
      AppHelpers.launchInViewLifecycle(imgMain, 300L, new PositionRefresher());
    } else {
      // Later images keep the matrix and stroke history but drop the mask bitmap, which
      // initMaskCanvas then rebuilds.
      SnapDrawingView vIxveLio = (SnapDrawingView) binding.vIxveLio;
      vIxveLio.maskBitmap = null;
      vIxveLio.initMaskCanvas();
      vIxveLio.invalidate();
    }
  }

  public final void exportBitmap(Function1<? super Bitmap, Unit> callback) {
    SnapDrawingView vIxveLio = (SnapDrawingView) binding.vIxveLio;
    // With no strokes, the callback gets null at once and no coroutine starts.
    if (vIxveLio.actions.isEmpty()) {
      callback.invoke(null);
    } else {
      // The task works off the main thread; its result is handed back on the main thread
      BuildersKt.launch(ViewScopeKt.getViewScope(vIxveLio), kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT,
          (scope, continuation) -> new BrushBitmapTask(vIxveLio, bitmap -> {
            // The result is posted to the view's message queue before the caller's callback runs.
            vIxveLio.post(() -> callback.invoke(bitmap));
            return Unit.INSTANCE;
          }).execute(continuation));
    }
  }

  public final void clearAll() {
    SnapDrawingView vIxveLio = (SnapDrawingView) binding.vIxveLio;
    // Only strokes are cleared; selected ids and detection boxes are left untouched.
    vIxveLio.actions.clear();
    vIxveLio.redoStack.clear();
    vIxveLio.invalidate();
  }

  public final void setCurrentTool(BottomToolsView.ToolMode tool) {
    this.currentTool = tool;
    SnapDrawingView vIxveLio = (SnapDrawingView) binding.vIxveLio;
    vIxveLio.toolMode = tool;
    vIxveLio.invalidate();
    BottomToolsView.ToolMode manual = BottomToolsView.ToolMode.MANUAL;
    // With the manual tool, a single finger draws; other tools let one finger pan and fling.
    setOneFingerScrollEnabled(tool != manual);
    setFlingEnabled(tool != manual);
  }

  public final void setBrushSize(float size) {
    brushSize = size;
    SnapDrawingView vIxveLio = (SnapDrawingView) binding.vIxveLio;
    ZoomEngine drawScale = getEngine();
    // Example: size 70 at zoom 2 gives 70 / 2 / 2 = 17.5. The zoom is read only at call time, so
    // later zoom changes don't update it.
    vIxveLio.brushSize = size / drawScale.getZoom() / 2;
  }

  public final BottomToolsView.ToolMode getCurrentTool() {
    return currentTool;
  }

  public final Function0<Unit> getOnBrushChange() {
    return brushChangeCallback;
  }

  public final List<String> getSelectedIds() {
    return ((SnapDrawingView) binding.vIxveLio).getMaskSelectedIds();
  }

  /**
   * Types follow HashMap iteration order; objects with a null type are dropped, and duplicate
   * types are kept.
   */
  public final List<String> getSelectedObjectTypes() {
    SnapDrawingView vIxveLio = (SnapDrawingView) binding.vIxveLio;
    ArrayList<DetectObjectModel> arrayList = new ArrayList<>();
    for (DetectObjectModel detected : vIxveLio.autoDetectBounds.keySet()) {
      if (vIxveLio.maskSelectedIds.contains(detected.getRequiredMaskId())) {
        arrayList.add(detected);
      }
    }
    ArrayList<String> arrayList2 = new ArrayList<>();
    for (DetectObjectModel detected : arrayList) {
      String type = detected.getType();
      if (type != null) {
        arrayList2.add(type);
      }
    }
    return arrayList2;
  }

  @SuppressWarnings("unchecked")
  public final Function2<String, Boolean, Unit> getToggleMaskSelect() {
    return (Function2<String, Boolean, Unit>) toggleMaskSelect;
  }

  public final void setDetectedObjects(List<DetectObjectModel> list) {
    SnapDrawingView vIxveLio = (SnapDrawingView) binding.vIxveLio;
    // Replaces only oneTouchBounds; autoDetectBounds is left alone. Boxes go through the current
    // matrix, and a later sync with a changed rect remaps them from the models.
    vIxveLio.oneTouchBounds.clear();
    for (DetectObjectModel detectedObject : list) {
      RectF rectF = new RectF(detectedObject.getBox()[0], detectedObject.getBox()[1], detectedObject.getBox()[2], detectedObject.getBox()[3]);
      vIxveLio.matrix.mapRect(rectF);
      vIxveLio.oneTouchBounds.put(detectedObject, rectF);
    }
    vIxveLio.invalidate();
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);

    // UNSPECIFIED gives no size to fill, as happens inside a scroll view.
    if (widthMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.UNSPECIFIED) {
      throw new RuntimeException(tag + " must be used with fixed dimensions (e.g. match_parent)");
    }

    int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
    int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
    setMeasuredDimension(parentWidth, parentHeight);

    // Children may be at most the pad's size; super.onMeasure is not called, so
    // setMeasuredDimension must be.
    int childWidthSpec = MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.AT_MOST);
    int childHeightSpec = MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.AT_MOST);

    measureChildren(childWidthSpec, childHeightSpec);
  }

  @Override
  public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    ((ImageView) binding.imgMain).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
      @Override
      public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        syncDrawingToImage(IxveLioPadView.this);
        ((ImageView) binding.imgMain).removeOnLayoutChangeListener(this);
      }
    });
  }

  // isNewImage is the name the editor screen uses for firstImage
  public final boolean isNewImage() {
    return firstImage;
  }

  /**
   * Setting true makes the next bitmap count as the first again: it is copied to imgOriginal and a
   * delayed sync is scheduled.
   */
  public final void setNewImage(boolean newImage) {
    this.firstImage = newImage;
  }

  public final void submitList(List<DetectObjectModel> list) {
    setDetectedObjects(list);
  }

  public final void setMiniMapView(MiniMapImageView miniMapImageView) {
    this.miniMap = miniMapImageView;
    // A minimap that is already laid out with no pending layout is hidden now; otherwise the work
    // is deferred to a layout listener.
    if (ViewCompat.isLaidOut(miniMapImageView) && !miniMapImageView.isLayoutRequested()) {
      miniMapImageView.setVisibility(View.GONE);
    } else {
      MiniMapLayoutListener miniMapLayoutListener = new MiniMapLayoutListener(miniMapImageView);
      miniMapImageView.addOnLayoutChangeListener(miniMapLayoutListener);
    }
  }

  public final void setOnBrushChange(Function0<Unit> onBrushChange) {
    brushChangeCallback = onBrushChange;
  }

  public final void setToggleMaskSelect(Function2<? super String, ? super Boolean, Unit> toggleMaskSelect) {
    this.toggleMaskSelect = toggleMaskSelect;
  }
}
