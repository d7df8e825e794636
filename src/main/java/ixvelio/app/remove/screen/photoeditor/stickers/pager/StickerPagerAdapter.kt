/*
 * Supplies ViewPager2 with one StickerItemFragment per tab, so the page count follows the tab
 * list.
 */
package ixvelio.app.remove.screen.photoeditor.stickers.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import ixvelio.app.remove.screen.photoeditor.stickers.StickerTab

/**
 * One sticker grid page per tab.
 */
class StickerPagerAdapter(
    activity: FragmentActivity,
    private val tabs: List<StickerTab>,
    private val onItem: (StickerItem) -> Unit,
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = tabs.size

    /**
     * Each page gets its tab's stickers, both as items and in its controller, plus the shared
     * onItem callback. A tap on any page therefore reaches the same receiver.
     */
    override fun createFragment(position: Int): Fragment = StickerItemFragment().apply {
        items = tabs[position].stickers
        callbacks = onItem
        (controller.value as StickerItemEpoxyController).setItems(tabs[position].stickers)
    }
}
