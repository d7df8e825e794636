package editor

import ixvelio.app.remove.R
import ixvelio.app.remove.screen.photoeditor.filter.FilterItem
import ixvelio.app.remove.screen.photoeditor.filter.FilterTab

/**
 * The "no filter" item that starts every tab, and the recent tab that comes first in the menu.
 */
object FilterDefaults {

    @JvmField
    val noneFilter = FilterItem("None", R.string.editor_tool_filter_tab_default, 0, 0.0f)

    @JvmField
    val defaultTab = FilterTab(listOf(noneFilter), R.string.editor_tool_filter_tab_recent, "Recent")

    @JvmStatic
    fun isNone(item: FilterItem?): Boolean = item == null || item.filterType == 0

    @JvmStatic
    fun isRecentTab(tab: FilterTab?): Boolean = tab?.id == defaultTab.id
}
