/*
 * Layers a fit-center image view under a frame of graphic views that may draw outside its bounds.
 * addGraphic attaches a graphic, makes this view its listener, selects it alone and reports the
 * ids shown. The graphics then report selection and clicks back through the Graphic.Listener
 * callbacks. renderToBitmap maps each shown graphic from view coordinates onto the image's pixels
 * and draws it into a copy of the bitmap.
 */
package ixvelio.app.remove.screen.photoeditor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import graphic.Graphic;
import graphic.TextGraphic;

import ixvelio.app.remove.R;

/**
 * Shows the current image with the sticker and text graphics over it. graphicViews keeps every
 * graphic ever added, so undo and redo can put a removed one back by id; graphicContainer holds
 * the ones currently shown.
 */
public final class EditorGraphicView extends FrameLayout implements Graphic.Listener {
    public final ImageView imageView;
    public final FrameLayout graphicContainer;
    public final List<View> graphicViews = new ArrayList<>();
    private Listener listener;

    public EditorGraphicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        graphicContainer = new FrameLayout(context);
        // With clipping off, a graphic dragged or rotated past the container's edge is still
        // drawn.
        graphicContainer.setClipChildren(false);
        addView(graphicContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public interface Listener {
        void onGraphicsChanged(GraphicIdsState graphics);

        void onTextBoundaryChanged(TextGraphic textGraphic, boolean isTextEditing);
    }

    /**
     * Ids of the graphics shown, in drawing order.
     */
    public static final class GraphicIdsState {
        public final List<Integer> ids;

        public GraphicIdsState(List<Integer> ids) {
            // The ids are copied and wrapped as unmodifiable, so later changes to the caller's
            // list do not leak in. Equality follows the ids in order, so [1, 2] and [2, 1] differ.
            this.ids = Collections.unmodifiableList(new ArrayList<>(ids));
        }

        public final List<Integer> getIds() {
            return ids;
        }

        @Override
        public final boolean equals(Object obj) {
            return obj instanceof GraphicIdsState && ids.equals(((GraphicIdsState) obj).ids);
        }

        @Override
        public final int hashCode() {
            return ids.hashCode();
        }
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public final int getGraphicSize() {
        return getResources().getDimensionPixelSize(R.dimen.editor_graphic_size);
    }

    public final FrameLayout getGraphicContainer() {
        return graphicContainer;
    }

    public final List<View> getGraphicViews() {
        return graphicViews;
    }

    public final void addGraphic(View graphic) {
        if (graphic instanceof Graphic) {
            ((Graphic) graphic).listener = this;
        }
        // The graphic must not already have a parent, because Android throws when a view attached
        // elsewhere is added.
        graphicContainer.addView(graphic);
        // A graphic put back after removal is already listed, so it is not added to graphicViews
        // twice.
        if (!graphicViews.contains(graphic)) {
            graphicViews.add(graphic);
        }
        // Clearing first leaves the new graphic as the only selected one.
        resetSelection();
        graphic.setSelected(true);
        notifyGraphicsChanged();
    }

    public final boolean hasGraphics() {
        return graphicContainer.getChildCount() > 0;
    }

    public final void resetSelection() {
        for (int i = 0; i < graphicContainer.getChildCount(); i++) {
            graphicContainer.getChildAt(i).setSelected(false);
        }
    }

    public final void setImageURI(Uri uri) {
        imageView.setImageURI(uri);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap on the image outside every graphic drops the selection.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            resetSelection();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public final void onGraphicSelected(Graphic graphic) {
        // Same single-selection rule as addGraphic: every shown graphic is cleared before the
        // chosen one is marked.
        resetSelection();
        graphic.setSelected(true);
    }

    @Override
    public final void onGraphicClicked(Graphic graphic) {
        // Only text graphics are reported, with isTextEditing true; clicks on other graphics are
        // dropped.
        if (graphic instanceof TextGraphic && listener != null) {
            listener.onTextBoundaryChanged((TextGraphic) graphic, true);
        }
    }

    @Override
    public final void onGraphicMoved(Graphic graphic) {
    }

    private void notifyGraphicsChanged() {
        if (listener == null) {
            return;
        }
        List<Integer> ids = new ArrayList<>();
        // Ids follow child order, which is the drawing order. A view without an id contributes
        // View.NO_ID.
        for (int i = 0; i < graphicContainer.getChildCount(); i++) {
            ids.add(graphicContainer.getChildAt(i).getId());
        }
        listener.onGraphicsChanged(new GraphicIdsState(ids));
    }

    /**
     * Draws the graphics onto a copy of bitmap, mapping view positions onto the bitmap through the
     * rectangle the image fills on screen.
     */
    public final Bitmap renderToBitmap(Bitmap bitmap) {
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        RectF shown = imageRect(bitmap);
        // An empty fit rectangle, such as before layout, returns the plain copy without graphics.
        if (shown.width() <= 0 || shown.height() <= 0) {
            return result;
        }
        // Fit-center keeps the aspect ratio, so one factor serves both axes. Example: a 2000x1000
        // bitmap in a 1080x1920 view fills 1080x540 starting at top 690, so scale is about 1.85.
        float scale = bitmap.getWidth() / shown.width();
        // The selection is cleared so graphics are drawn unselected, and it stays cleared
        // afterwards.
        resetSelection();
        for (int i = 0; i < graphicContainer.getChildCount(); i++) {
            View child = graphicContainer.getChildAt(i);
            if (child.getVisibility() != VISIBLE) {
                continue;
            }
            int save = canvas.save();
            canvas.scale(scale, scale);
            // The translation is applied inside the scale, so view offsets become bitmap pixels.
            // In the example above, a graphic at (100, 790) lands at about (185, 185).
            canvas.translate(child.getX() - shown.left, child.getY() - shown.top);
            canvas.rotate(child.getRotation(), child.getWidth() / 2f, child.getHeight() / 2f);
            child.draw(canvas);
            canvas.restoreToCount(save);
        }
        return result;
    }

    // Where a bitmap of this size is drawn by the fit-center image view.
    private RectF imageRect(Bitmap bitmap) {
        Drawable drawable = imageView.getDrawable();
        // Uses the drawable's own size, and falls back to the bitmap's when there is no drawable
        // or its size is unknown (-1 or zero).
        int width = drawable != null ? drawable.getIntrinsicWidth() : bitmap.getWidth();
        int height = drawable != null ? drawable.getIntrinsicHeight() : bitmap.getHeight();
        if (width <= 0 || height <= 0) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
        }
        RectF rect = new RectF(0, 0, width, height);
        Matrix matrix = new Matrix();
        // CENTER scales the image to fit the view and centres it, as FIT_CENTER does on screen.
        matrix.setRectToRect(new RectF(rect), new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        matrix.mapRect(rect);
        return rect;
    }
}
