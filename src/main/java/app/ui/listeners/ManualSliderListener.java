package app.ui.listeners;

import com.google.android.material.slider.Slider;

import checks.Checks;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ixvelio.app.remove.customview.ManualToolsView;

/**
 * Slider listener that passes the brush size to ManualToolsView and shows it as text.
 */
public final class ManualSliderListener implements Slider.OnChangeListener {
    public final ManualToolsView view;

    public ManualSliderListener(ManualToolsView view) {
        this.view = view;
    }

    @Override
    public final void onValueChange(Slider obj, float value, boolean fromUser) {
        Slider slider = (Slider) obj;
        ManualToolsView toolsView = this.view;
        Checks.checkParameter(toolsView, "this$0");
        Checks.checkParameter(slider, "<anonymous parameter 0>");
        Function2<Boolean, Integer, Unit> onBrushSizeChanged = toolsView.onBrushSizeChanged;
        if (onBrushSizeChanged != null) {
            // The value is truncated to an int, for example 12.7 becomes 12. The text below shows
            // the same truncated number.
            onBrushSizeChanged.invoke(Boolean.TRUE, Integer.valueOf((int) value));
        }
        toolsView.binding.brushSizeText.setText(String.valueOf((int) value));
    }
}
