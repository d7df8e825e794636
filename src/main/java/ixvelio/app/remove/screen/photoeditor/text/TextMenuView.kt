/*
 * Hosts a tabbed text-style picker: a TabLayout over a ViewPager2 whose pages come from the
 * TabTextTab list of a TextMenu. setTextMenu builds everything once and seeds the recent list.
 * TextPagerAdapter reports each picked TextStyle back here, where it is recorded as recent and
 * then forwarded to the TextListener. setTextMenu must run before any pick, because the adapter is
 * created there.
 */
package ixvelio.app.remove.screen.photoeditor.text

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.internal.ads.oi0
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import databinding.ViewEditorTextMenuBinding
import utils.applyTabStyle
import extensions.orFalse
import model.TextStyle
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.photoeditor.text.pager.TextPagerAdapter
import texttab.TabSelectedListener
import texttab.TextTab
import texttab.TextTabs

class TextMenuView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
	/**
	 * Inflates into this view, then resolves three children in order; the first null result
	 * throws, naming the id that failed.
	 */
	private val binding: ViewEditorTextMenuBinding = run {
		LayoutInflater.from(context).inflate(R.layout.view_editor_text_menu, this)
		// Tracks the id being looked up so a missing view can be reported by name
		var id = R.id.divider
		val divider = oi0.d(R.id.divider, this)
		if (divider != null) {
			id = R.id.rv_tab
			val tabs = oi0.d(R.id.rv_tab, this) as TabLayout?
			if (tabs != null) {
				id = R.id.viewpager
				val pager = oi0.d(R.id.viewpager, this) as ViewPager2?
				if (pager != null) {
					return@run ViewEditorTextMenuBinding(this, divider, tabs, pager)
				}
			}
		}
		val resourceName = resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}

	/**
	 * Position of both the tab selected and the page shown at start.
	 */
	private val initialTabIndex = 1
	/**
	 * Upper bound on recentItems; the oldest entry is dropped to make room.
	 */
	private val maxRecentItems = 20

	/**
	 * Newest first; seeded from the RECENT tab and mutated by addRecentItem.
	 */
	private val recentItems = ArrayList<TextStyle>()

	private var menu: TextMenu? = null
	private var listener: TextListener? = null
	private lateinit var adapter: TextPagerAdapter

	private val tabSelectedListener = TabSelectedListener()

	fun setTextListener(listener: TextListener) {
		this.listener = listener
	}

	fun setTextMenu(menu: TextMenu) {
		// Only the first call has any effect; later calls are ignored even with a different menu.
		if (this.menu == null) {
			this.menu = menu

			(binding.tabs).apply {
				removeAllTabs()
				getTabs().forEach { item ->
					newTab().also {
						it.setText(item.title)
						addTab(it)
					}
				}
				// Removing before adding keeps a single registration of the shared listener.
				removeOnTabSelectedListener(tabSelectedListener)
				addOnTabSelectedListener(tabSelectedListener)
			}.getTabAt(initialTabIndex)?.select()
			setupViewPager(getTabs())
			// Once attached, the mediator rebuilds the tabs from the pager's pages, titling each
			// one through configureTab.
			TabLayoutMediator(binding.tabs, binding.pager) { tab, pos ->
				configureTab(this, tab, pos)
			}.attach()

			getTabs().find { it == TextTabs.RECENT }?.also { tab ->
				recentItems.addAll(tab.items)
			}
		}
	}

	private fun getTabs(): List<TextTab> {
		return menu?.tabs ?: emptyList()
	}

	private fun setupViewPager(list: List<TextTab>) {
		// The context must be a FragmentActivity, or this cast throws. Each pick is recorded
		// before the listener hears of it; a null listener only skips the forwarding.
		adapter = TextPagerAdapter(context as FragmentActivity, list) { item ->
			addRecentItem(this, item)
			listener?.onTextItem(TextItemEvent(item))
		}
		binding.pager.adapter = adapter
		binding.pager.setCurrentItem(initialTabIndex, true)
	}

	private fun getCurrentTab(): TextTab {
		// Pager positions index straight into the tab list, so both must stay in step.
		return getTabs()[binding.pager.currentItem]
	}

	private companion object {
		private fun configureTab(menuView: TextMenuView, tab: TabLayout.Tab, i: Int) {
			tab.setText(menuView.getTabs()[i].title)
			tab.applyTabStyle(0)
		}

		private fun addRecentItem(view: TextMenuView, item: TextStyle) {
			val currentTab = view.getCurrentTab()
			// A pick made on the Recent tab itself leaves the list unchanged.
			if (!(currentTab == TextTabs.RECENT).orFalse()) {
				view.recentItems.apply {
					// Worked case: with 20 entries and the item absent, the last entry is dropped
					// and the item is inserted at 0, so the size stays 20. With the item present,
					// removing it leaves 19 entries, nothing else is dropped, and the item moves
					// to the front.
					remove(item)
					if (size >= view.maxRecentItems) {
						remove(last())
					}
					add(0, item)

					// The same list instance is handed to the fragment and to its controller.
					view.adapter.textFragment.apply {
						items = view.recentItems
						controller.value.items = view.recentItems
					}
				}
			}
		}
	}

	class TextMenu(
		val tabs: List<TextTab>
	)

	class TextItemEvent(
		val item: TextStyle
	)

	interface TextListener {
		fun onTextItem(event: TextItemEvent)
	}
}
