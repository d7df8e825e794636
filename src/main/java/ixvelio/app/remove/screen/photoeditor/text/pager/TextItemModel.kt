/*
 * Epoxy model that draws a sample of one text style in an outlined text view and fires onClick
 * when tapped.
 */
package ixvelio.app.remove.screen.photoeditor.text.pager

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.remove.R
import textstyle.OutlineTextView
import textstyle.TextStyle

/**
 * One text style cell: "Aa" drawn in the style.
 */
class TextItemModel(
    private val item: TextStyle,
    private val onClick: () -> Unit,
) : EpoxyModel<TextView>() {

    override fun getDefaultLayout(): Int = R.layout.editor_text_items

    override fun buildView(parent: ViewGroup): View = OutlineTextView(parent.context).apply {
        // Each cell is 64dp tall, which is 128 px at density 2, and spans its full column width.
        val size = (64 * resources.displayMetrics.density).toInt()
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
        gravity = Gravity.CENTER
        text = "Aa"
    }

    override fun bind(view: TextView) {
        item.applyTo(view)
        // The size is set after applyTo, so every cell shows the sample at 22sp whatever size the
        // style sets.
        view.textSize = 22f
        view.setOnClickListener { onClick() }
    }

    override fun unbind(view: TextView) {
        view.setOnClickListener(null)
    }

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = 1

    /**
     * Equality uses the style only, not onClick, so a new click lambda alone does not make Epoxy
     * rebind the cell.
     */
    override fun equals(other: Any?): Boolean = other is TextItemModel && super.equals(other) && other.item == item

    override fun hashCode(): Int = super.hashCode() * 31 + item.hashCode()
}
