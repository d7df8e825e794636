/*
 * Describes one crop-ratio chip in an Epoxy list. The builder setters record a ratio, a selection
 * flag and a click listener. addTo requires that a ratio was set. bind copies the values onto a
 * CropRatioItemView, and handlePostBind reads them back from the view to size the icon, pick its
 * drawable and write the label. equals and hashCode use the same three values, with the listener
 * counted only by presence. Setters must run before the model is added, because each one calls
 * Epoxy's mutation check.
 */
package ixvelio.app.remove.screen.removebg.crop

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.google.android.gms.internal.ads.u71
import java.util.BitSet
import ixvelio.app.remove.R

class CropRatioItemModel : EpoxyModel<CropRatioItemView>(), GeneratedModel<CropRatioItemView> {

    /**
     * Bit 0 records that ratio() has been called, and addTo checks it.
     */
    @JvmField
    val assignedAttributes = BitSet(3)

    @JvmField
    var ratio: Ratio? = null

    @JvmField
    var itemSelected: Boolean = false

    @JvmField
    var clickListener: View.OnClickListener? = null

    override fun handlePreBind(holder: EpoxyViewHolder, view: CropRatioItemView, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    override fun handlePostBind(view: CropRatioItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        view.binding.apply {
            val iconLayoutParams = icon.layoutParams as FrameLayout.LayoutParams
            // The size comes from the ratio that bind has just put on the view. A custom ratio
            // fits its longer side to view.size and scales the other side with integer division:
            // 16:9 with size 32 gives 32 x 18, and 3:4 gives 24 x 32. A square custom ratio takes
            // the same fixed u71.e(28) size as OriginalRatio.
            val (iconWidth, iconHeight) = when (val ratio = view.ratio) {
                Ratio.FreeRatio -> u71.e(30, view.context) to u71.e(24, view.context)
                Ratio.OriginalRatio -> u71.e(28, view.context) to u71.e(28, view.context)
                is Ratio.CustomRatio -> when {
                    ratio.width == ratio.height -> u71.e(28, view.context).let { it to it }
                    ratio.width > ratio.height -> view.size to ratio.height * view.size / ratio.width
                    else -> ratio.width * view.size / ratio.height to view.size
                }
            }

            iconLayoutParams.apply {
                width = iconWidth
                height = iconHeight
            }

            // Assigning the params back makes the icon request a layout with its new size.
            icon.layoutParams = iconLayoutParams

            icon.setImageResource(
                when (view.ratio) {
                    Ratio.FreeRatio -> R.drawable.ic_ratio_free_normal
                    Ratio.OriginalRatio -> R.drawable.ic_ratio_original
                    is Ratio.CustomRatio -> R.drawable.ic_ratio_normal
                }
            )

            // A custom ratio is labeled from its numbers, such as 4:3, while the other two ratios
            // use string resources.
            label.text = when (val ratio = view.ratio) {
                Ratio.FreeRatio -> view.resources.getString(R.string.crop_preset_free)
                Ratio.OriginalRatio -> view.resources.getString(R.string.crop_preset_original)
                is Ratio.CustomRatio -> "${ratio.width}:${ratio.height}"
            }

            container.isSelected = view.itemSelected

            container.setOnClickListener(view.clickListener)
        }
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        // ratio() is the only setter of bit 0. A model without a ratio fails here, after
        // super.addTo has already run.
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setRatio")
        }
    }

    override fun bind(view: CropRatioItemView, previouslyBoundModel: EpoxyModel<*>) {
        // With no previous model of this type, every value is copied. Otherwise only the values
        // that differ are set again. The listener is compared by null or non-null alone, as in
        // equals.
        if (previouslyBoundModel !is CropRatioItemModel) {
            view.clickListener = clickListener
            view.itemSelected = itemSelected
            // ratio!! holds for any model that passed addTo, since ratio() rejects null.
            view.ratio = ratio!!
        } else {
            if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
                view.clickListener = clickListener
            }
            if (itemSelected != previouslyBoundModel.itemSelected) {
                view.itemSelected = itemSelected
            }
            if (ratio != previouslyBoundModel.ratio) {
                view.ratio = ratio!!
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CropRatioItemModel) return false
        if (!super.equals(other)) return false
        if (ratio != other.ratio) return false
        if (itemSelected != other.itemSelected) return false
        return (clickListener == null) == (other.clickListener == null)
    }

    override fun bind(view: CropRatioItemView) {
        view.clickListener = clickListener
        view.itemSelected = itemSelected
        view.ratio = ratio!!
    }

    override fun buildView(parent: ViewGroup): View {
        return CropRatioItemView(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Mixes the same values as equals: the ratio's hash, then 1 or 0 for selection and for
     * listener presence.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        // four unused slots, each adding 0
        repeat(4) { result *= 31 }
        result = 31 * result + (ratio?.hashCode() ?: 0)
        result = 31 * result + (if (itemSelected) 1 else 0)
        result = 31 * result + (if (clickListener != null) 1 else 0)
        return result
    }

    public override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException(
            "Layout resources are unsupported for views created programmatically."
        )
    }

    /**
     * The full span count gives each chip a whole row in a grid.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

    public override fun getViewType(): Int = 0

    override fun id(id: Long): EpoxyModel<CropRatioItemView> {
        super.id(id)
        return this
    }

    /**
     * Only the listener is cleared, so a recycled view keeps no click callback from its old item.
     */
    override fun unbind(view: CropRatioItemView) {
        view.clickListener = null
    }

    override fun toString(): String {
        return "RatioItemViewModel_{ratio_Ratio=" + ratio + ", itemSelected_Boolean=" + itemSelected +
            ", clickListener_OnClickListener=" + clickListener + "}" + super.toString()
    }

    fun clickListener(clickListener: View.OnClickListener?): CropRatioItemModel {
        onMutation()
        this.clickListener = clickListener
        return this
    }

    fun itemSelected(itemSelected: Boolean): CropRatioItemModel {
        onMutation()
        this.itemSelected = itemSelected
        return this
    }

    /**
     * Null is rejected before any state changes, so a failed call leaves bit 0 and the old ratio
     * as they were.
     */
    fun ratio(ratio: Ratio?): CropRatioItemModel {
        if (ratio == null) {
            throw IllegalArgumentException("ratio cannot be null")
        }
        assignedAttributes.set(0)
        onMutation()
        this.ratio = ratio
        return this
    }

    // The setters the Java ratio controller calls; they hand on to the builder methods.
    fun setRatio(ratio: Ratio?): CropRatioItemModel = ratio(ratio)

    fun setItemSelected(itemSelected: Boolean): CropRatioItemModel = itemSelected(itemSelected)

    fun setClickListener(clickListener: View.OnClickListener?): CropRatioItemModel = clickListener(clickListener)
}
