/*
 * Forwards brush size slider changes to the manual tools view's callback and shows the same value
 * in the size label.
 */
package app.ui.listeners;

import com.google.android.material.slider.Slider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import sliders.SliderChangeListener;

import ixvelio.app.remove.customview.ManualToolsView;

public final class ManualSliderListener implements SliderChangeListener {
    public final ManualToolsView view;

    public ManualSliderListener(ManualToolsView view) {
        this.view = view;
    }

    @Override
    public final void onValueChange(Object obj, float value) {
        Slider slider = (Slider) obj;
        int classInit = ManualToolsView.CLASS_INIT;
        ManualToolsView toolsView = this.view;
        Intrinsics.checkNotNullParameter(toolsView, "this$0");
        Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
        Function2<Boolean, Integer, Unit> onBrushSizeChanged = toolsView.onBrushSizeChanged;
        if (onBrushSizeChanged != null) {
            // The float value is truncated to an int, and the flag passed is always TRUE.
            onBrushSizeChanged.invoke(Boolean.TRUE, Integer.valueOf((int) value));
        }
        // The label updates even when no callback is set.
        toolsView.binding.brushSizeText.setText(String.valueOf((int) value));
    }
}
