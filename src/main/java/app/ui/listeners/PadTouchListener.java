/*
 * Passes every touch on a view to the pad's touch handler.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import ixvelio.app.remove.customview.IxveLioPadView;

public final class PadTouchListener implements View.OnTouchListener {
    public final IxveLioPadView pad;

    public PadTouchListener(IxveLioPadView view) {
        this.pad = view;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        IxveLioPadView.handleTouch(this.pad, motionEvent);
        // Returning false leaves the event unconsumed, so the touched view still handles it.
        return false;
    }
}
