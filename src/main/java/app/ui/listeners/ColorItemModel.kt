/*
 * Holds the color string, selection flag, icon size and click listener for one color swatch, and
 * copies them onto a ColorItemView that is built in code. Binding then reads those values back
 * from the view to size it, fill the circle and show the selection backgrounds. When a previous
 * model is given, only the values that differ are copied. A color has to be set through color(...)
 * or c throws.
 */
package app.ui.listeners

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.p
import com.airbnb.epoxy.t0_2
import com.airbnb.epoxy.u_2
import com.airbnb.epoxy.z
import ixvelio.app.remove.R
import util.dp
import java.util.BitSet

class ColorItemModel :
  u_2<ColorItemView>(), z<ColorItemView>
{
  @JvmField
  var color: String? = null

  /**
   * Bit 0 records that color(...) was called, and c checks it.
   */
  @JvmField
  val assignedAttributes = BitSet(4)

  @JvmField
  var itemSelected: Boolean = false

  @JvmField
  var iconSizeDp: Float = 0f

  @JvmField
  var clickListener: t0_2<*, *>? = null

  override fun a(view: ColorItemView, position: Int) {
    u(position, "The model was changed between being added to the controller and being bound.")
  }

  /**
   * The values are read from the view, so they must already have been copied onto it by f or e.
   */
  override fun b(position: Int, view: ColorItemView) {
    u(position, "The model was changed during the bind call.")
    val layoutParams = view.layoutParams as ViewGroup.LayoutParams
    // Width and height both come from iconSizeDp; with the default from applyDefaults, a 40 dp
    // square.
    layoutParams.width = view.iconSizeDp.dp
    layoutParams.height = view.iconSizeDp.dp
    view.layoutParams = layoutParams
    val binding = view.binding
    val colorCircle = binding.colorCircle
    var colorInt = 0
    // A null or unparseable string gives 0 here, and so does "#00000000", which parses to 0; each
    // of these gets the transparent circle drawable.
    colorInt = try {
      Color.parseColor(view.color)
    } catch (ignored: Exception) {
      0
    }
    if (colorInt == 0) {
      //TransparentBgColor
      colorCircle.setBackgroundResource(R.drawable.ic_transparent_circle)
    } else {
      colorCircle.setBackgroundColor(
        colorInt
      )
    }
    binding.selectedBg1.visibility = if (view.itemSelected) View.VISIBLE else View.GONE
    binding.selectedBg2.visibility = if (view.itemSelected) View.VISIBLE else View.GONE
    view.setOnClickListener(view.clickListener)
  }

  override fun c(controller: p) {
    controller.addInternal(this)
    d(controller)
    // This check runs after the model has been added to the controller.
    if (!assignedAttributes.get(0)) {
      throw IllegalStateException("A value is required for setColor")
    }
  }

  override fun e(previousModel: u_2<*>, view: ColorItemView) {
    if (previousModel !is ColorItemModel) {
      view.color = color
      view.clickListener = clickListener
      view.itemSelected = itemSelected
      view.iconSizeDp = iconSizeDp
    } else {
      if (color != previousModel.color) {
        view.color = color
      }
      // Only whether a listener is present is compared, so swapping one non-null listener for
      // another does not copy the new one to the view.
      if ((clickListener == null) != (previousModel.clickListener == null)) {
        view.clickListener = clickListener
      }
      if (itemSelected != previousModel.itemSelected) {
        view.itemSelected = itemSelected
      }
      // compareTo, unlike ==, treats NaN as equal to itself and tells 0.0f apart from -0.0f.
      if (previousModel.iconSizeDp.compareTo(iconSizeDp) != 0) {
        view.iconSizeDp = iconSizeDp
      }
    }
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ColorItemModel) return false
    if (!super.equals(other)) return false
    if (color != other.color) return false
    if (itemSelected != other.itemSelected) return false
    if (other.iconSizeDp.compareTo(iconSizeDp) != 0) return false
    // The listener counts only by being present or absent, matching the comparison in e.
    return (clickListener == null) == (other.clickListener == null)
  }

  override fun f(view: ColorItemView) {
    view.color = color
    view.clickListener = clickListener
    view.itemSelected = itemSelected
    view.iconSizeDp = iconSizeDp
  }

  override fun h(parent: ViewGroup): View {
    val context: Context = parent.context
    val view: View = ColorItemView(context, null)
    view.layoutParams = ViewGroup.MarginLayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    return view
  }

  override fun hashCode(): Int {
    val base = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31
    val partial = ((base + (color?.hashCode() ?: 0)) * 31 + (if (itemSelected) 1 else 0)) * 31
    // A size equal to 0.0f (which includes -0.0f) adds 0, and the listener adds 1 or 0 by presence
    // alone, keeping the hash in line with equals.
    return (partial + (if (iconSizeDp != 0.0f) java.lang.Float.floatToIntBits(iconSizeDp) else 0)) * 31 +
      (if (clickListener != null) 1 else 0)
  }

  override fun i(): Int {
    // Views for this model come from h instead.
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  override fun j(totalSpanCount: Int): Int {
    // The item takes every span of the row.
    return totalSpanCount
  }

  override fun k(): Int {
    return 0
  }

  override fun l(id: Long): u_2<ColorItemView> {
    super.l(id)
    return this
  }

  override fun t(view: ColorItemView) {
    // Drops the click listener from the view.
    view.clickListener = null
  }

  override fun toString(): String {
    return "IxveLioColorItemViewModel_{color_String=" + color + ", itemSelected_Boolean=" + itemSelected +
      ", iconSizeDp_Float=" + iconSizeDp + ", clickListener_OnClickListener=" + clickListener + "}" +
      super.toString()
  }

  fun clickListener(listener: com.airbnb.epoxy.OnModelClickListener<ColorItemModel, ColorItemView>): ColorItemModel {
    q()
    clickListener = t0_2(listener)
    return this
  }

  /**
   * The parameter is nullable, but null is rejected with an exception.
   */
  fun color(color: String?): ColorItemModel {
    if (color == null) {
      throw IllegalArgumentException("color cannot be null")
    }
    assignedAttributes.set(0)
    q()
    this.color = color
    return this
  }

  /**
   * Always sets 40, and is what applyDefaults calls.
   */
  fun iconSizeDp(): ColorItemModel {
    q()
    iconSizeDp = 40.0f
    return this
  }

  /**
   * Gives the props with a default their default value: the icon size of 40.
   */
  fun applyDefaults(): ColorItemModel {
    return iconSizeDp()
  }

  fun itemSelected(itemSelected: Boolean): ColorItemModel {
    q()
    this.itemSelected = itemSelected
    return this
  }
}
