/*
 * Holds the text menu's views, a divider, a tab strip and a ViewPager2 pager, along with the root.
 * Nothing is looked up: callers pass views they have found to the constructor, and getRoot returns
 * root.
 */
package databinding;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.view_editor_text_menu, written like the generated code.
 */
public final class ViewEditorTextMenuBinding {
    public final View root;
    public final View divider;
    public final TabLayout tabs;
    public final ViewPager2 pager;

    public ViewEditorTextMenuBinding(View root, View divider, TabLayout tabs, ViewPager2 pager) {
        this.root = root;
        this.divider = divider;
        this.tabs = tabs;
        this.pager = pager;
    }

    public View getRoot() {
        return root;
    }
}
