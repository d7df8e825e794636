package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import utils.dpToPx
import ixvelio.app.remove.R

object TutorialTooltips {

    enum class TooltipType {
        BRUSH,
        LASSO,
        REMOVAL,
        ENHANCE_SLIDER,
        ANIME_REFRESH
    }

    // Tooltips currently tracked as shown
    @JvmField val shownTooltips = HashSet<TooltipType>()
    /**
     * Only one tooltip is shown at a time: while shownTooltips has any entry, further calls return
     * without showing anything.
     */
    fun show(target: View, type: TooltipType, yOffset: Int, onDismiss: (() -> Unit)?) {
        // Do nothing while any tooltip is tracked as shown
        if (shownTooltips.isNotEmpty()) {
            return
        }

        // Get layout ID based on type
        val layoutId: Int = when (type) {
            TooltipType.BRUSH -> R.layout.tool_tip_brush
            TooltipType.LASSO -> R.layout.tool_tip_lasso
            TooltipType.REMOVAL -> R.layout.tool_tip_removal
            TooltipType.ENHANCE_SLIDER -> R.layout.tooltip_enhance_slider
            TooltipType.ANIME_REFRESH -> R.layout.tooltip_refresh_anime
        }

        val popupWindow = PopupWindow(target.context)
        popupWindow.setFocusable(false)

        // Lấy layout
        val position = IntArray(2)
        val view = LayoutInflater.from(target.context).inflate(layoutId, null)
        // Measuring with UNSPECIFIED specs fills measuredWidth and measuredHeight before the popup
        // is shown, and tooltipSize below depends on them.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        popupWindow.setContentView(view)
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        target.getLocationInWindow(position)

        // Lấy kích thước của tooltip sau khi đo
        val tooltipSize = Size(popupWindow.contentView.measuredWidth, popupWindow.contentView.measuredHeight)
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val imgArrow = popupWindow.contentView.findViewById<ImageView>(R.id.imgArrow)
        val layoutParams = imgArrow.layoutParams as ConstraintLayout.LayoutParams
        // Lines the arrow up with the target's horizontal centre: the target's window x plus half
        // its width, minus 28 dp.
        layoutParams.marginStart = position[0] - 28f.dpToPx() + target.width / 2
        imgArrow.layoutParams = layoutParams

        // Căn lề của tooltip vào giữa target view
        val xOffset = position[0] - (tooltipSize.width - target.width) / 2
        // Only Gravity.TOP places the tooltip above the target; any other value places it directly
        // below.
        val y = if (yOffset == Gravity.TOP) {
            // Adjust position for top
            position[1] - tooltipSize.height - target.height / 2
        } else {
            // Adjust position for bottom
            position[1] + target.height
        }

        popupWindow.setOutsideTouchable(true)
        popupWindow.showAtLocation(target, Gravity.TOP or Gravity.CENTER_HORIZONTAL, xOffset, y)

        popupWindow.setOnDismissListener(PopupDismissListener(type, onDismiss))
        // Mark this tooltip as shown
        shownTooltips.add(type)
        val closeButton = popupWindow.contentView.findViewById<View>(R.id.btnClose)
        closeButton.setOnClickListener(UndoClickListener(popupWindow, 2))
    }
}
