/*
 * Material tab callbacks turn the selected tab's text bold and set the unselected one back to
 * normal; reselecting a tab changes nothing.
 */
package texttab

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/**
 * Shows the selected text tab's title in bold.
 */
class TabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) = setBold(tab, true)

    override fun onTabUnselected(tab: TabLayout.Tab) = setBold(tab, false)

    override fun onTabReselected(tab: TabLayout.Tab) = Unit

    private fun setBold(tab: TabLayout.Tab, bold: Boolean) {
        val tabView = tab.view
        // Only direct children of the tab view are checked, so a TextView nested deeper keeps its
        // typeface.
        for (i in 0 until tabView.childCount) {
            (tabView.getChildAt(i) as? TextView)?.setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}
