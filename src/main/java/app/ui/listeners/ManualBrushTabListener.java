/*
 * Switches the manual tools panel between its tabs. The brush group is shown only on the first
 * tab, and the brush mode callback is told whether the second tab is the one selected.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ixvelio.app.remove.customview.ManualToolsView;

/**
 * Tab listener for the manual brush tabs. Only onTabSelected reacts.
 */
public final class ManualBrushTabListener implements TabLayout.OnTabSelectedListener {
    public final ManualToolsView view;

    public ManualBrushTabListener(ManualToolsView view) {
        this.view = view;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            Integer num = tab.getPosition();
            // A negative position is skipped.
            if (!(num.intValue() >= 0)) {
                num = null;
            }
            if (num != null) {
                int intValue = num.intValue();
                ManualToolsView toolsView = this.view;
                View view = toolsView.binding.brushGroup;
                Intrinsics.checkNotNullExpressionValue(view, "binding.brushGroup");
                // 0 is View.VISIBLE and 8 is View.GONE.
                view.setVisibility(intValue == 0 ? 0 : 8);
                Function1<Boolean, Unit> onBrushModeChanged = toolsView.getOnBrushModeChanged();
                if (onBrushModeChanged != null) {
                    // Every tab other than 1, including 0, reports false.
                    onBrushModeChanged.invoke(intValue == 1);
                }
            }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
