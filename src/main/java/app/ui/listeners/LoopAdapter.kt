/*
 * Makes a ViewPager2 scroll endlessly: the item count is 69 copies of the LoopPagerAdapter items,
 * and startLoop moves to the next page every delay, wrapping within a middle range.
 */
package app.ui.listeners

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.coroutine.FlowUtils.delayCoroutine
import pager.LoopPagerAdapter

abstract class LoopAdapter<T, VH : RecyclerView.ViewHolder> :
  RecyclerView.Adapter< VH>() {

  suspend fun startLoop(
    viewPager: ViewPager2,
    delay: Long,
  ) {
    if(itemCount == 0) return
    // A subclass that is not a LoopPagerAdapter fails this cast.
    val items = (this as LoopPagerAdapter).items
    val startIndex = (items.size * 2)
    val endIndex = items.size * 67
    viewPager.setCurrentItem(startIndex, false)
    delayCoroutine(delay)
    while(true) {
      val currentItem = viewPager.currentItem
      // With 3 items the pages run from 6 to 200 and then go back to 6; a page outside that range
      // also goes to 6.
      val nextItem = if(currentItem >= startIndex &&
        currentItem < endIndex - 1) currentItem + 1 else startIndex
      viewPager.setCurrentItem(nextItem, true)
      delayCoroutine(delay)
    }
  }

  override fun getItemCount(): Int {
    return (this as LoopPagerAdapter).items.size * 69
  }
}
