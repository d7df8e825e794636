package app.ui.listeners;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView's DividerItemDecoration (0 = horizontal, 1 = vertical) with the divider drawable
 * as a field the home grid sets; when set it replaces the theme's divider.
 */
public final class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {
    public Drawable divider;

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }

    private void useDivider() {
        if (divider != null && getDrawable() != divider) {
            setDrawable(divider);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        useDivider();
        super.onDraw(canvas, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        useDivider();
        super.getItemOffsets(outRect, view, parent, state);
    }
}
