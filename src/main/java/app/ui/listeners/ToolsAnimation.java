package app.ui.listeners;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Slide of a tools panel along y: from spec.startValue to an end value worked out from the laid-out
 * view (OnceLayoutChangeListener waits for that layout).
 */
public final class ToolsAnimation {
    public static final DecelerateInterpolator INTERPOLATOR = new DecelerateInterpolator();

    public final View target;
    public final Spec spec;

    public ToolsAnimation(View target, Spec spec) {
        this.target = target;
        this.spec = spec;
    }

    /** Start offset, and the end offset measured from the view: its height, so it slides out. */
    public static class Spec {
        public final float startValue;

        public Spec(float startValue) {
            this.startValue = startValue;
        }

        public float endValue(View view) {
            return view.getHeight();
        }
    }

    public static void animate(ToolsAnimation host, View target, float startValue, float endValue) {
        target.setTranslationY(startValue);
        target.animate().translationY(endValue).setInterpolator(INTERPOLATOR).start();
    }
}
