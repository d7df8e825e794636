/*
 * Lays out two equal-width text buttons, close and apply, each of which calls its callback when
 * tapped.
 */
package ixvelio.app.remove.screen.photoeditor.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import ixvelio.app.remove.R

/**
 * Close and apply bar shown instead of the bottom navigation while a full-screen tool (crop) is open.
 */
class EditorCropNavigationView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var onCloseClickListener: (() -> Unit)? = null
    var onApplyClickListener: (() -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The lambdas read the property at tap time, so callbacks can be assigned after
        // construction. While a property is null, its tap does nothing.
        addView(button(R.string.editor_close, R.color.editor_text) { onCloseClickListener?.invoke() }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        addView(button(R.string.editor_apply, R.color.editor_selected) { onApplyClickListener?.invoke() }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
    }

    /**
     * text and color are resource ids, resolved here when the button is built.
     */
    private fun button(text: Int, color: Int, onClick: () -> Unit) = TextView(context).apply {
        gravity = Gravity.CENTER
        setText(text)
        setTextColor(ContextCompat.getColor(context, color))
        setOnClickListener { onClick() }
    }
}
