package ixvelio.app.remove.screen.photoeditor.filter;

import com.google.android.material.tabs.TabLayout;

import app.support.AppHelpers;

public final class FilterTabSelectedListener implements TabLayout.d_2 {
    public final FilterMenuView menuView;

    public FilterTabSelectedListener(FilterMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b(TabLayout.f_2 tab) {
        // A null tab falls back to the menu's default tab index, which must be a valid position in
        // the tabs list.
        int position = tab != null ? tab.d : this.menuView.defaultTabIndex;
        this.menuView.selectedTabIndex = position;
        FilterTab adapterData = (FilterTab) FilterMenuView.tabsOf(this.menuView).get(position);
        FilterMenuView menuView2 = this.menuView;
        // When the check on the tab holds, the recent filters are shown instead of the tab's own
        // list.
        menuView2.setFilters(androidx.appcompat.widget.o_2.e(adapterData) ? menuView2.recentFilters : adapterData.filters);
        if (tab != null) {
            // Style 1 makes the selected tab title bold; c sets style 0 when the tab is
            // unselected.
            AppHelpers.setTabTitleTypeface(tab, 1);
        }
    }

    @Override
    public final void c(TabLayout.f_2 tab) {
        AppHelpers.setTabTitleTypeface(tab, 0);
    }
}
