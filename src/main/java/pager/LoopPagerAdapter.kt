package pager

import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.LoopAdapter

/**
 * Loop adapter over a fixed list of items; LoopAdapter pages through many copies of it.
 */
abstract class LoopPagerAdapter<T, VH : RecyclerView.ViewHolder>(
    val items: List<T>,
) : LoopAdapter<T, VH>()
