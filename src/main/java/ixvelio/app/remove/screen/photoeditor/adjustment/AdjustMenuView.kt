/*
 * Shows a slider above a horizontally scrolling row of option labels, one per AdjustItem given to
 * setAdjusts, and keeps the slider's range and value in step with the selected item. A drag
 * applies the value to the selected item's filter and reports every item through
 * onAdjustItemsChanged. Releasing the slider reports the selected item through
 * onAdjustValueChanged, and tapping an option selects it and reports onAdjustOptionSelected.
 * setItems restores values from a snapshot and reports the list. Reports go out only once a
 * listener is set.
 */
package ixvelio.app.remove.screen.photoeditor.adjustment

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.slider.Slider
import ixvelio.app.remove.R

/**
 * Adjustment options with one slider for the selected option. Moving the slider reports the new
 * filters; releasing it reports the value for history.
 */
class AdjustMenuView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val slider = Slider(context)
    private val row = LinearLayout(context).apply {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }
    private var listener: AdjustListener? = null
    private var items: List<AdjustItem> = emptyList()
    private var selectedItem: AdjustItem? = null

    // The current items, as their filters are set now.
    val adjust: List<AdjustItem>
        get() = items

    // A snapshot of every item's value, for one history entry.
    val adjustState: AdjustState
        get() = AdjustState(items.map { it.copy() })

    init {
        orientation = VERTICAL
        slider.valueFrom = -100.0f
        slider.valueTo = 100.0f
        slider.value = 0.0f
        addView(slider, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val scroll = HorizontalScrollView(context).apply { isHorizontalScrollBarEnabled = false }
        scroll.addView(row)
        addView(scroll, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        // fromUser filters out the changes made when updateViews sets the slider, so only drags
        // alter filters.
        slider.addOnChangeListener { _, value, fromUser ->
            val item = selectedItem
            if (fromUser && item != null) {
                item.applyValue(value)
                listener?.onAdjustItemsChanged(items)
            }
        }
        slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) = Unit

            // Fires once per touch gesture, at release, while onAdjustItemsChanged fires on every
            // step of the drag.
            override fun onStopTrackingTouch(slider: Slider) {
                selectedItem?.let { listener?.onAdjustValueChanged(it) }
            }
        })
    }

    fun setAdjustListener(listener: AdjustListener) {
        this.listener = listener
    }

    fun setAdjusts(items: List<AdjustItem>) {
        this.items = items
        row.removeAllViews()
        // 72dp in pixels; at density 2.0, each option is 144 px wide.
        val size = (72 * resources.displayMetrics.density).toInt()
        items.forEach { item ->
            val option = TextView(context).apply {
                tag = item.id
                gravity = Gravity.CENTER
                setText(item.titleRes)
                setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0)
                setOnClickListener { select(item) }
            }
            row.addView(option, LayoutParams(size, LayoutParams.MATCH_PARENT))
        }
        // The first item becomes selected; with an empty list, the previous selection is kept.
        items.firstOrNull()?.let { selectedItem = it }
        updateViews()
    }

    /**
     * Restores the values of a history snapshot; null sets every item back to unchanged.
     */
    fun setItems(snapshot: List<AdjustItem>?) {
        // Items absent from the snapshot go back to 0, and applyValue clamps each restored value
        // into that item's range.
        items.forEach { item ->
            item.applyValue(snapshot?.firstOrNull { it.id == item.id }?.value ?: 0.0f)
        }
        updateViews()
        listener?.onAdjustItemsChanged(items)
    }

    fun reset() {
        // Unlike setItems, this does not notify the listener.
        items.forEach { it.applyValue(0.0f) }
        updateViews()
    }

    private fun select(item: AdjustItem) {
        selectedItem = item
        updateViews()
        listener?.onAdjustOptionSelected(item)
    }

    private fun updateViews() {
        val item = selectedItem
        if (item != null) {
            // For vignette the range becomes 0 to its max; for other items it runs from -max to
            // max, by default -100 to 100.
            slider.valueFrom = item.minValue
            slider.valueTo = item.maxValue
            slider.value = item.value
        }
        for (i in 0 until row.childCount) {
            val option = row.getChildAt(i) as TextView
            // Options are matched to the selection by the id held in their tag; with no selection,
            // no option is highlighted.
            val isSelected = option.tag == item?.id
            option.setTextColor(ContextCompat.getColor(context, if (isSelected) R.color.editor_selected else R.color.editor_text))
        }
    }

    class AdjustState(val items: List<AdjustItem>)

    interface AdjustListener {
        fun onAdjustItemsChanged(items: List<AdjustItem>)

        fun onAdjustValueChanged(adjustItem: AdjustItem)

        fun onAdjustOptionSelected(adjustItem: AdjustItem)
    }
}
