/*
 * Runs a callback once, at the first global layout where the view has a non-zero measured width
 * and height, and then unregisters itself.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class OnLayoutOnceListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Function1<View, Unit> callback;
    public final View view;

    public OnLayoutOnceListener(View view, Function1<View, Unit> function1) {
        this.view = view;
        this.callback = function1;
    }

    @Override
    public final void onGlobalLayout() {
        View view = this.view;
        // Layout passes that leave either dimension at zero are skipped, and the listener stays
        // registered for the next pass.
        if (view.getMeasuredWidth() <= 0 || view.getMeasuredHeight() <= 0) {
            return;
        }
        // The listener is removed before the callback runs, so a layout triggered by the callback
        // cannot invoke it again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.callback.invoke(view);
    }
}
