package premium.popup

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.delay

/**
 * Pages of the popup's backdrop: one card per item, each with its text. startLoop turns the pages
 * one after the other and starts again after the last.
 */
class BackdropPagerAdapter(
    private val items: List<PremiumItem>
) : RecyclerView.Adapter<BackdropPagerAdapter.Holder>() {

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val textView = TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            gravity = Gravity.CENTER
            textSize = 18f
            setTextColor(Color.WHITE)
        }
        return Holder(textView)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.textView.text = items[position].text
        // Cards alternate between two colours so a page turn shows.
        holder.textView.setBackgroundColor(if (position % 2 == 0) 0xFF3B5BDB.toInt() else 0xFF7048E8.toInt())
    }

    override fun getItemCount(): Int = items.size

    /**
     * Moves the pager one page every intervalMs until the calling coroutine is cancelled.
     */
    suspend fun startLoop(pager: ViewPager2, intervalMs: Long) {
        while (true) {
            delay(intervalMs)
            if (items.isEmpty()) continue
            pager.setCurrentItem((pager.currentItem + 1) % items.size, true)
        }
    }
}
