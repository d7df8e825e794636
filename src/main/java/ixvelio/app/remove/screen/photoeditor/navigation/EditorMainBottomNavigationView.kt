/*
 * Builds one equal-width text button per tool, tags each with its tool, and sends taps through
 * ClickDispatcher to the controller whose listener this view exposes. The tool property marks the
 * child whose tag equals it and dims the rest. setTools reassigns tool after rebuilding, so the
 * mark carries over to the new buttons. Spacing is a start margin on every button after the first.
 */
package ixvelio.app.remove.screen.photoeditor.navigation

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.remove.editor.ClickDispatcher
import ixvelio.app.remove.R

/**
 * The row of tool buttons under the editor. A tap goes through the tool list's controller
 * (ClickDispatcher kind 2), which reports the tool; the selected tool is set from the rendered
 * state through tool.
 */
class EditorMainBottomNavigationView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val controller = EditorNavigationEpoxyController()

    /**
     * The listener is stored only in the controller; this view keeps no copy.
     */
    var listener: Listener?
        get() = controller.listener
        set(value) {
            controller.listener = value
        }

    var itemSpacingDp: Int = 0
        set(value) {
            // Applies to the existing buttons immediately, and setTools applies it again to new
            // ones.
            field = value
            updateSpacing()
        }

    var tool: EditorTool? = null
        set(value) {
            field = value
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // Tags are compared with equals, so setting tool to null unmarks every button.
                val selected = child.tag == value
                child.isSelected = selected
                (child as? TextView)?.setTextColor(
                    ContextCompat.getColor(context, if (selected) R.color.editor_selected else R.color.editor_text_dim)
                )
            }
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setTools(tools: List<EditorTool>) {
        removeAllViews()
        tools.forEach { item ->
            val button = TextView(context).apply {
                tag = item
                gravity = Gravity.CENTER
                setText(item.titleRes)
                setTextColor(ContextCompat.getColor(context, R.color.editor_text_dim))
                setOnClickListener(ClickDispatcher(controller, 2, item))
            }
            addView(button, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        updateSpacing()
        // The self-assignment runs the setter, which restyles the new buttons for the current
        // tool.
        tool = tool
    }

    private fun updateSpacing() {
        // Converts dp to pixels: 6 dp at density 3.0 gives 18 px.
        val spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemSpacingDp.toFloat(), resources.displayMetrics).toInt()
        for (i in 0 until childCount) {
            val params = getChildAt(i).layoutParams as LayoutParams
            // The first button gets no margin, so n buttons have n - 1 gaps.
            params.marginStart = if (i == 0) 0 else spacing
            getChildAt(i).layoutParams = params
        }
    }

    interface Listener {
        fun onBottomNavigationItemClick(tool: EditorTool)
    }
}
