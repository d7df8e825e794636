/*
 * Builds a horizontally scrolling row with one icon-and-label button per crop option and passes
 * every tap to the listener. setCropOptions rebuilds the row and stores each option in its
 * button's tag. updateSelection then marks the button whose tag equals selected, so the mark needs
 * no index. Rotate and flip leave selected unchanged, so the marked ratio survives them.
 */
package ixvelio.app.remove.screen.photoeditor.crop

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import ixvelio.app.remove.R

/**
 * Row of crop options. Rotate and flip act each time they are tapped; the other options are
 * ratios, and the chosen one stays marked until reset.
 */
class CropMenuView(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs) {

    private val row = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }
    private var listener: CropListener? = null
    private var options: List<CropOption> = emptyList()
    private var selected: CropOption? = null

    init {
        isHorizontalScrollBarEnabled = false
        addView(row, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    fun setCropListener(listener: CropListener) {
        this.listener = listener
    }

    fun setCropOptions(options: List<CropOption>) {
        this.options = options
        row.removeAllViews()
        // This is 64 dp converted to pixels: at density 2.0 each button is 128 px wide.
        val size = (64 * resources.displayMetrics.density).toInt()
        options.forEach { option ->
            val item = TextView(context).apply {
                tag = option
                gravity = Gravity.CENTER
                text = option.title
                setCompoundDrawablesWithIntrinsicBounds(0, option.icon, 0, 0)
                setOnClickListener { select(option) }
            }
            row.addView(item, LinearLayout.LayoutParams(size, LayoutParams.MATCH_PARENT))
        }
        // Reapplies the stored selection to the new buttons. If the selected option is not in the
        // new list, every button is left unmarked.
        updateSelection()
    }

    fun reset() {
        selected = null
        updateSelection()
    }

    private fun select(option: CropOption) {
        // Rotate and flip are one-shot actions. They still reach the listener but do not replace
        // the previously marked ratio.
        if (option !is CropOption.RotateOption && option !is CropOption.FlipOption) {
            selected = option
            updateSelection()
        }
        listener?.onCropOptionSelected(option)
    }

    private fun updateSelection() {
        for (i in 0 until row.childCount) {
            val item = row.getChildAt(i) as TextView
            // Tags are compared with equals. The singleton options match by identity, and a
            // CustomRatioOption matches only its own instance because it does not override equals.
            val isSelected = item.tag == selected
            item.isSelected = isSelected
            item.setTextColor(ContextCompat.getColor(context, if (isSelected) R.color.editor_selected else R.color.editor_text))
        }
    }

    interface CropListener {
        fun onCropOptionSelected(cropItem: CropOption)
    }
}
