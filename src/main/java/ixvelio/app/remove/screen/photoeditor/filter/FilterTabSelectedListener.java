/*
 * Keeps FilterMenuView's filter list in step with its TabLayout. Selecting a tab records its index
 * and shows that tab's filters, or the menu's recent filters for the recent tab, then passes 1 to
 * AppHelpers.setTabTitleTypeface. Unselecting passes 0, and reselecting does nothing.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import com.google.android.material.tabs.TabLayout;

import app.support.AppHelpers;

public final class FilterTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final FilterMenuView menuView;

    public FilterTabSelectedListener(FilterMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // A null tab falls back to defaultTabIndex, which must be a valid index into tabsOf, and
        // the typeface step below is then skipped.
        int position = tab != null ? tab.getPosition() : this.menuView.defaultTabIndex;
        this.menuView.selectedTabIndex = position;
        FilterTab adapterData = (FilterTab) FilterMenuView.tabsOf(this.menuView).get(position);
        FilterMenuView menuView2 = this.menuView;
        menuView2.setFilters(FilterMenuView.isRecentTab(adapterData) ? menuView2.recentFilters : adapterData.filters);
        if (tab != null) {
            AppHelpers.setTabTitleTypeface(tab, 1);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        AppHelpers.setTabTitleTypeface(tab, 0);
    }
}
