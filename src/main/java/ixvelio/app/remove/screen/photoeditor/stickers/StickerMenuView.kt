/*
 * Builds a vertical sticker menu: a horizontal Epoxy tab strip above a ViewPager2 of sticker
 * pages, kept in step both ways. A tapped tab moves the pager, and every page change, whether from
 * a tap or a swipe, marks its tab as selected. setStickerTabs fills both from one list, and picks
 * go out through the listener given to setStickerListener.
 */
package ixvelio.app.remove.screen.photoeditor.stickers

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItem
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerPagerAdapter

/**
 * Sticker tabs over pages of sticker grids; a tapped sticker is reported to the listener.
 */
class StickerMenuView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val tabList = EpoxyRecyclerView(context)
    private val pager = ViewPager2(context)
    private val tabController = StickerTabEpoxyController()
    private var listener: StickerListener? = null
    private var tabs: List<StickerTab> = emptyList()

    init {
        orientation = VERTICAL
        tabList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        tabList.setController(tabController)
        // The strip is a fixed 48dp, which is 132 px at density 2.75. The pager below has zero
        // height and weight 1, so it takes the rest.
        addView(tabList, LayoutParams(LayoutParams.MATCH_PARENT, (48 * resources.displayMetrics.density).toInt()))
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        tabController.setCallbacks { _, position -> pager.currentItem = position }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // getOrNull skips positions outside the current tab list, such as a page change
                // before setStickerTabs has run.
                tabs.getOrNull(position)?.let { tabController.setSelectedItem(it) }
            }
        })
    }

    fun setStickerListener(listener: StickerListener) {
        this.listener = listener
    }

    fun setStickerTabs(tabs: Tabs) {
        this.tabs = tabs.list
        tabController.setItems(tabs.list)
        tabController.setSelectedItem(tabs.list.firstOrNull())
        // The cast needs a FragmentActivity context. Each call builds a new adapter. The lambda
        // reads the listener field only when a sticker is tapped, so a listener set after the tabs
        // still receives picks.
        pager.adapter = StickerPagerAdapter(context as FragmentActivity, tabs.list) { item ->
            listener?.onStickerSelected(StickerSelection(item))
        }
    }

    class Tabs(val list: List<StickerTab>)

    class StickerSelection(val item: StickerItem)

    interface StickerListener {
        fun onStickerSelected(stickerSelection: StickerSelection)
    }
}
