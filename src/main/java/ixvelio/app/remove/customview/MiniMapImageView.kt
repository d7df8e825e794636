/*
 * A magnifier overlay: a card holding a MagnifierView sits at the start or end side of this
 * layout. showMagnifier makes the overlay visible and puts the card on the end side when the touch
 * falls inside the area the card covers at the start. It then hands the source view, touch point,
 * scale and side flag to MagnifierView and invalidates it so it redraws.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.core.view.updateLayoutParams
import com.google.android.gms.internal.ads.oi0
import databinding.MiniMapBinding
import ixvelio.app.remove.R

class MiniMapImageView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Inflates straight into this view. If either child is missing, the exception names the first
     * id not found.
     */
    private val binding: MiniMapBinding = run init@{
      LayoutInflater.from(context).inflate(R.layout.minimap_view, this)
      // Each lookup updates the id reported if a required child view is missing.
      var missingId = R.id.magnifierCardView
      run bind@{
        val magnifierCardView = oi0.d(R.id.magnifierCardView, this) as CardView? ?: return@bind
        missingId = R.id.magnifierView
        val magnifierView = oi0.d(R.id.magnifierView, this) as MagnifierView? ?: return@bind
        return@init MiniMapBinding(this, magnifierCardView, magnifierView)
      }
      throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

  fun showMagnifier(
    view: View,
    x: Float,
    y: Float,
    scale: Float,
    magnifierIsLeft: Boolean,
  ) {
    visibility = View.VISIBLE
    with(getLeftPositionRect()) {
      // A touch inside the start-side card area moves the card to the end, so the card does not
      // sit on top of the touch point.
      if (this.contains(x, y)) {
        binding.magnifierCardView.updateLayoutParams<FrameLayout.LayoutParams> {
          gravity = Gravity.END
        }
      } else {
        binding.magnifierCardView.updateLayoutParams<FrameLayout.LayoutParams> {
          gravity = Gravity.START
        }
      }
    }
    with(binding.magnifierView) {
      sourceView = view
      touchX = x
      touchY = y
      this.scale = scale
      this.magnifierIsLeft = magnifierIsLeft
      invalidate()
    }
  }

  /**
   * Extends the card's size by minimap_offset on both axes from the origin. A 300×300 card with a
   * 16 px offset gives (0, 0, 316, 316), so a touch at (100, 200) falls inside it.
   */
  private fun getLeftPositionRect(): RectF {
    val offsetForMagnifier =
      resources.getDimensionPixelOffset(R.dimen.minimap_offset).toFloat()
    return RectF().apply {
      left = 0f
      top = 0f
      right = binding.magnifierCardView.width.toFloat() + offsetForMagnifier
      bottom = binding.magnifierCardView.height.toFloat() + offsetForMagnifier
    }
  }
}
