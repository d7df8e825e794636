package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.material.tabs.TabLayout;

import app.ui.listeners.BottomToolsTabListener;
import databinding.RemoveobjBottomToolsViewBinding;
import ixvelio.app.remove.R;

/**
 * Bottom bar of the remove-object editor with one tab per tool. The tab positions follow the
 * ToolMode declaration order; BottomToolsTabListener reacts to a tab change.
 */
public final class BottomToolsView extends FrameLayout {

    public enum ToolMode {
        AUTO,
        MANUAL,
        ONE_TOUCH
    }

    /**
     * Set by the editor screen. BottomToolsTabListener does the switching on the screen the
     * callback holds, so the interface has no method of its own.
     */
    public interface Listener {
    }

    public final RemoveobjBottomToolsViewBinding binding;
    // The editor starts with the manual brush
    public ToolMode mode = ToolMode.MANUAL;
    public Listener toolSelectedListener;

    public BottomToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.removeobj_bottom_tools_view, this);
        binding = RemoveobjBottomToolsViewBinding.bind(this);
        TabLayout.Tab tab = binding.tabLayout.getTabAt(mode.ordinal());
        if (tab != null) {
            tab.select();
        }
        binding.tabLayout.addOnTabSelectedListener(new BottomToolsTabListener(this));
    }

    public final void setOnToolSelectedListener(Listener listener) {
        this.toolSelectedListener = listener;
    }

    public final void selectMode(ToolMode tool) {
        selectTool(tool);
    }

    /**
     * Selects the tab of the tool. A tab that is already selected is left as it is, so the tab
     * listener does not run again.
     */
    public final void selectTool(ToolMode tool) {
        TabLayout.Tab tab = binding.tabLayout.getTabAt(tool.ordinal());
        if (tab != null && !tab.isSelected()) {
            tab.select();
        }
    }
}
