/*
 * Runs a ToolsAnimation once, on the first layout pass after this listener is attached, and then
 * detaches itself. The end value is measured from the laid-out view, which is why the animation
 * waits for layout.
 */
package app.ui.listeners;

import android.view.View;

public final class OnceLayoutChangeListener implements View.OnLayoutChangeListener {

    public final ToolsAnimation host;

    public OnceLayoutChangeListener(ToolsAnimation toolsAnimation) {
        this.host = toolsAnimation;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first, so later layout passes never run the animation again.
        view.removeOnLayoutChangeListener(this);
        ToolsAnimation host = this.host;
        ToolsAnimation.animate(host, host.target, host.spec.startValue, host.spec.endValue(view));
        host.target.setVisibility(View.GONE);
    }
}
