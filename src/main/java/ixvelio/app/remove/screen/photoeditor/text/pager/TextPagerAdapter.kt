package ixvelio.app.remove.screen.photoeditor.text.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import textstyle.TextStyle
import texttab.TextTab
import texttab.TextTabs

/**
 * One text style page per tab. textFragment is the recent tab's page, which the menu refills as
 * styles are picked.
 */
class TextPagerAdapter(
    activity: FragmentActivity,
    private val tabs: List<TextTab>,
    private val onItem: (TextStyle) -> Unit,
) : FragmentStateAdapter(activity) {

    val textFragment = TextItemFragment()

    // Page ids of this adapter alone: pages that a recreated screen brings back from its state
    // hold neither styles nor listener, so the pager drops them and builds its own.
    private val firstId = System.nanoTime()

    override fun getItemCount(): Int = tabs.size

    override fun getItemId(position: Int): Long = firstId + position

    override fun containsItem(itemId: Long): Boolean = itemId - firstId in 0 until tabs.size

    override fun createFragment(position: Int): Fragment {
        val tab = tabs[position]
        val fragment = if (tab == TextTabs.RECENT) textFragment else TextItemFragment()
        // The recent page may already hold styles picked before it was first shown.
        val pageItems = if (fragment === textFragment && textFragment.items.isNotEmpty()) textFragment.items else tab.items
        return fragment.apply {
            items = pageItems
            onItem = this@TextPagerAdapter.onItem
            controller.value.items = pageItems
        }
    }
}
