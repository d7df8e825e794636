package premium.popup

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.min

/**
 * Shows the current page pageWidth px wide in the middle, with its neighbours peeking in: a
 * neighbour's centre sits offsetPx from the current page's centre and it is 24% smaller.
 */
class BackdropPageTransformer(
    private val offsetPx: Int,
    private val pageWidth: Int
) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val width = page.width
        if (width == 0) return
        val scale = pageWidth.toFloat() / width * (1f - 0.24f * min(1f, abs(position)))
        page.scaleX = scale
        page.scaleY = scale
        page.translationX = -position * (width - offsetPx)
    }
}
