/*
 * Each gesture is measured from the raw screen coordinates taken on down, so moving the view under
 * the finger does not skew later offsets. The listener hears of selection at the start of every
 * gesture, then of either a move or a click at its end. Selection shows as a white border, and
 * subclasses put their picture or text inside this frame. Children are not clipped to the frame.
 */
package graphic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * A movable item over the edited image. Dragging moves it; a tap selects it, and a tap on the
 * already selected item is reported as a click (the text graphic opens its editor on that).
 */
public abstract class Graphic extends FrameLayout {
    public Listener listener;
    /**
     * Raw coordinates of the down event, so offsets stay correct while setX and setY move the
     * view.
     */
    private float downRawX;
    private float downRawY;
    /**
     * The view's position at down; each drag step sets the view to this plus the finger's total
     * offset.
     */
    private float startX;
    private float startY;
    /**
     * Once set, it stays true for the rest of the gesture, so small movements after the slop still
     * drag.
     */
    private boolean moved;
    private boolean wasSelected;

    public Graphic(Context context) {
        super(context);
        setClipChildren(false);
        setClipToPadding(false);
    }

    public interface Listener {
        void onGraphicSelected(Graphic graphic);

        void onGraphicClicked(Graphic graphic);

        void onGraphicMoved(Graphic graphic);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.TRANSPARENT);
            // The stroke is the display density in whole pixels, at least 1, e.g. density 2.75
            // gives 2.
            border.setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density), Color.WHITE);
            setBackground(border);
        } else {
            setBackground(null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getX();
                startY = getY();
                moved = false;
                // Read before onGraphicSelected, which may mark this graphic selected, so only a
                // second tap counts as a click.
                wasSelected = isSelected();
                if (listener != null) {
                    listener.onGraphicSelected(this);
                }
                ViewParent parent = getParent();
                if (parent != null) {
                    // Stops ancestors from intercepting the rest of this gesture, so moves keep
                    // reaching this view.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // With a slop of 24 px, a finger 10 px from its start leaves the view in place; at
                // 30 px the view jumps 30 px and then follows every offset.
                if (moved || Math.abs(dx) > slop || Math.abs(dy) > slop) {
                    moved = true;
                    setX(startX + dx);
                    setY(startY + dy);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                // A dragged gesture is never also a click, and a tap on an unselected graphic
                // reports only the selection made on down.
                if (listener != null) {
                    if (moved) {
                        listener.onGraphicMoved(this);
                    } else if (wasSelected) {
                        listener.onGraphicClicked(this);
                    }
                }
                return true;
            // A cancelled gesture reports nothing, and the graphic stays where the last move put
            // it.
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
