/*
 * Manual tool panel holding brush and lasso tabs and a brush size slider. Tab changes go to
 * ManualBrushTabListener and slider moves go to ManualSliderListener. Both listeners are given
 * this view and reach the callbacks through it. When the slider is released, the listener added
 * here reports the size one more time with false, so the caller can end its preview and keep the
 * size.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import app.ui.listeners.ManualBrushTabListener;
import app.ui.listeners.ManualSliderListener;
import databinding.RemoveobjManualToolsViewBinding;
import ixvelio.app.remove.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Manual tool panel: brush or lasso tabs and the brush size slider. The size callback gets true
 * while the slider moves and false once it is released.
 */
public final class ManualToolsView extends LinearLayout {
    // Placeholder the slider listener reads before it acts
    public static final int CLASS_INIT = 0;

    public final RemoveobjManualToolsViewBinding binding;
    /**
     * Receives (moving, size) and is public so the slider change listener can call it. When it is
     * null, the release report is skipped.
     */
    public Function2<Boolean, Integer, Unit> onBrushSizeChanged;
    private Function1<Boolean, Unit> onBrushModeChanged;

    public ManualToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.removeobj_manual_tools_view, this);
        binding = RemoveobjManualToolsViewBinding.bind(this);
        // The brush/lasso choice reaches onBrushModeChanged through this listener, which reads it
        // via getOnBrushModeChanged.
        binding.tabLayout.addOnTabSelectedListener(new ManualBrushTabListener(this));
        binding.slider.addOnChangeListener(new ManualSliderListener(this));
        binding.slider.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(@NonNull Slider slider) {
            }

            @Override
            public void onStopTrackingTouch(@NonNull Slider slider) {
                // Released: the size stays, the preview goes
                if (onBrushSizeChanged != null) {
                    // The cast truncates the slider's float value, so 23.7 becomes 23.
                    onBrushSizeChanged.invoke(Boolean.FALSE, (int) slider.getValue());
                }
            }
        });
    }

    public final void setOnBrushSizeChanged(Function2<Boolean, Integer, Unit> onBrushSizeChanged) {
        this.onBrushSizeChanged = onBrushSizeChanged;
    }

    public final Function1<Boolean, Unit> getOnBrushModeChanged() {
        return onBrushModeChanged;
    }

    public final void setOnBrushModeChanged(Function1<Boolean, Unit> onBrushModeChanged) {
        this.onBrushModeChanged = onBrushModeChanged;
    }

    /**
     * Tab 0 is the brush and tab 1 is the lasso. These getters return null if the tab does not
     * exist.
     */
    public final View getBrushTabView() {
        return tabView(0);
    }

    public final View getLassoTabView() {
        return tabView(1);
    }

    private View tabView(int position) {
        TabLayout.Tab tab = binding.tabLayout.getTabAt(position);
        return tab != null ? tab.view : null;
    }
}
