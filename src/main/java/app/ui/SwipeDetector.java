/*
 * Stops RecyclerView scrolls that begin with a drag across the list's only scroll axis.
 * onInterceptTouchEvent records where the tracked pointer went down and how far it has moved.
 * onScrollStateChanged uses those deltas when dragging starts. The object must be registered on
 * the same RecyclerView both as an item-touch listener and as a scroll listener, because each role
 * feeds the other through these fields. It never consumes touches itself.
 */
package app.ui;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeDetector extends RecyclerView.OnScrollListener implements RecyclerView.OnItemTouchListener {
    /**
     * A value of -1 means no pointer has been recorded yet. findPointerIndex then returns a
     * negative index, and moves are ignored.
     */
    public int activePointerId = -1;
    public int deltaX;
    public int deltaY;
    public int downX;
    public int downY;
    public int scrollState;

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        boolean intercept;
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
        int actionMasked = e.getActionMasked();
        // On ACTION_DOWN (0), the first pointer becomes the tracked one. Its position, rounded to
        // the nearest pixel by adding 0.5, is the origin.
        if (actionMasked == 0) {
            this.activePointerId = e.getPointerId(0);
            this.downX = (int) (e.getX() + 0.5f);
            this.downY = (int) (e.getY() + 0.5f);
        } else if (actionMasked != 2) {
            // On ACTION_POINTER_DOWN (5), the newly added finger takes over tracking, so deltas
            // are measured from where it landed.
            if (actionMasked == 5) {
                intercept = false;
                int actionIndex = e.getActionIndex();
                this.activePointerId = e.getPointerId(actionIndex);
                this.downX = (int) (e.getX(actionIndex) + 0.5f);
                this.downY = (int) (e.getY(actionIndex) + 0.5f);
                return intercept;
            }
        } else {
            int findPointerIndex = e.findPointerIndex(this.activePointerId);
            // On ACTION_MOVE (2), deltas update only while the list is not dragging (state 1).
            // Once a drag starts, they keep the movement seen just before it.
            if (findPointerIndex >= 0 && this.scrollState != 1) {
                int x = (int) (e.getX(findPointerIndex) + 0.5f);
                int y = (int) (e.getY(findPointerIndex) + 0.5f);
                this.deltaX = x - this.downX;
                this.deltaY = y - this.downY;
            }
        }
        intercept = false;
        // The method always returns false, so the RecyclerView keeps handling every gesture and
        // this listener only observes.
        return intercept;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        boolean shouldStop;
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        int previousState = this.scrollState;
        this.scrollState = newState;
        // This acts only on the change from idle (0) to dragging (1), so settling and repeated
        // drag states are ignored.
        if (previousState == 0 && newState == 1) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                boolean canScrollHorizontally = layoutManager.canScrollHorizontally();
                boolean canScrollVertically = layoutManager.canScrollVertically();
                // Stop the scroll when the drag started across the single scroll axis.
                if (canScrollHorizontally == canScrollVertically) {
                    shouldStop = false;
                } else {
                    // For example, in a horizontal list with deltaX 5 and deltaY 30, 30 > 5, so
                    // the scroll stops. A layout that scrolls both ways, or neither way, is never
                    // stopped.
                    shouldStop = canScrollHorizontally ? Math.abs(this.deltaY) > Math.abs(this.deltaX) : canScrollVertically ? Math.abs(this.deltaX) > Math.abs(this.deltaY) : false;
                }
                if (shouldStop) {
                    recyclerView.stopScroll();
                }
            }
        }
    }
}
