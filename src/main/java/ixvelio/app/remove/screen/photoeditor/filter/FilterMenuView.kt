/*
 * Stacks a scrollable tab strip above a horizontal Epoxy row of filter tiles driven by
 * FilterMenuEpoxyController. setFilterMenu rebuilds the tabs and then selects defaultTabIndex with
 * FilterTabSelectedListener already attached, so defaultTabIndex must be set before that call. A
 * tile tap selects the item, updates recentFilters and reports the current tab and item to the
 * listener. setFilters(FilterState) restores a selection without notifying the listener.
 */
package ixvelio.app.remove.screen.photoeditor.filter

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.tabs.TabLayout
import editor.FilterDefaults
import ixvelio.app.remove.R

/**
 * Filter tabs over a row of filter tiles. The first tab lists the recently used filters.
 */
class FilterMenuView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val tabLayout = TabLayout(context)
    private val recyclerView = EpoxyRecyclerView(context)
    private val controller = FilterMenuEpoxyController()
    private var listener: FilterListener? = null
    private var menu: FilterMenu? = null

    @JvmField
    var defaultTabIndex = 1

    @JvmField
    var selectedTabIndex = 1

    @JvmField
    var recentFilters: List<FilterItem> = listOf(FilterDefaults.noneFilter)

    var filter: FilterItem? = null
        private set

    val allFilters: List<FilterItem>
        get() = menu?.tabs.orEmpty().flatMap { it.filters }.distinct()

    val selectedTab: FilterTab?
        get() = menu?.tabs?.getOrNull(selectedTabIndex)

    init {
        orientation = VERTICAL
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        tabLayout.setTabTextColors(
            ContextCompat.getColor(context, R.color.editor_text_dim),
            ContextCompat.getColor(context, R.color.editor_selected),
        )
        addView(tabLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.setItemSpacingDp(6)
        recyclerView.setController(controller)
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        controller.setCallbacks { item -> onItemClicked(item) }
    }

    fun setFilterListener(listener: FilterListener) {
        this.listener = listener
    }

    fun setFilterMenu(menu: FilterMenu) {
        this.menu = menu
        // The listener is detached while tabs are cleared and re-added unselected, so the rebuild
        // fires no selection events; only the final select does.
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.removeAllTabs()
        menu.tabs.forEach { tab ->
            tabLayout.addTab(tabLayout.newTab().setText(tab.titleRes), false)
        }
        tabLayout.addOnTabSelectedListener(FilterTabSelectedListener(this))
        // An index past the last tab yields null, and then no tab is selected.
        tabLayout.getTabAt(defaultTabIndex)?.select()
    }

    // Shows a tab's tiles.
    fun setFilters(items: List<FilterItem>?) {
        controller.setItems(items ?: emptyList())
    }

    // Restores the selection and value of a history entry; null selects no filter.
    fun setFilters(state: FilterState?) {
        if (state == null) {
            selectFilter(null)
            return
        }
        // Searches every tab for the key. If nothing matches, item is null, the stored value is
        // dropped and the selection is cleared.
        val item = allFilters.firstOrNull { it.key == state.filterId }
        item?.applyValue(state.value)
        selectFilter(item)
    }

    fun selectFilter(item: FilterItem?) {
        filter = item
        controller.setSelectedItem(item)
    }

    fun setThumbnails(thumbnails: Map<String, Uri>) {
        controller.setThumbnails(thumbnails)
    }

    private fun onItemClicked(item: FilterItem) {
        // Taps are ignored while selectedTabIndex points at no tab.
        val tab = selectedTab ?: return
        selectFilter(item)
        // Tapping the none filter leaves the history unchanged. With [none, A, B], tapping B gives
        // [none, B, A], and at most 20 filters follow none.
        if (!FilterDefaults.isNone(item)) {
            // The none filter stays first; the picked filter moves to the front of the rest.
            recentFilters = listOf(FilterDefaults.noneFilter) +
                (listOf(item) + recentFilters.filter { it != item && !FilterDefaults.isNone(it) }).take(MAX_RECENT_FILTERS)
        }
        // Taps always pass true for pushState.
        listener?.onFilterSelected(tab, item, true)
    }

    companion object {
        private const val MAX_RECENT_FILTERS = 20

        @JvmStatic
        fun tabsOf(menuView: FilterMenuView): List<FilterTab> = menuView.menu?.tabs.orEmpty()

        @JvmStatic
        fun isRecentTab(tab: FilterTab?): Boolean = FilterDefaults.isRecentTab(tab)
    }

    class FilterMenu(val tabs: List<FilterTab>)

    data class FilterState(val tabId: String, val filterId: String, val value: Float)

    interface FilterListener {
        fun onFilterSelected(filterTab: FilterTab, filterItem: FilterItem, pushState: Boolean)
    }
}
