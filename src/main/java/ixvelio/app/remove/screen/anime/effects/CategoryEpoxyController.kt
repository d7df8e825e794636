/*
 * Renders a row of category chips from a selection and a list passed in together through
 * setCategories, which stores both and asks Epoxy to rebuild. buildModels makes one
 * CategoryItemModel per category and marks as selected the one whose name matches the stored
 * selection. Each chip's tap goes to the callback from setCallback. Because equals and hashCode
 * include the category and the selected flag, Epoxy rebinds only the chips whose content or flag
 * changed.
 */
package ixvelio.app.remove.screen.anime.effects

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.remove.R

/**
 * The category strip: one chip per category, the selected one highlighted.
 */
class CategoryEpoxyController : EpoxyController() {

    /**
     * Read only when a chip is tapped, so a callback set after a build still receives taps; while
     * it is null, taps do nothing.
     */
    private var callback: ((EffectCategory) -> Unit)? = null
    private var selected: EffectCategory? = null
    private var categories: List<EffectCategory> = emptyList()

    fun setCallback(callback: (EffectCategory) -> Unit) {
        this.callback = callback
    }

    fun setCategories(selected: EffectCategory?, categories: List<EffectCategory>) {
        this.selected = selected
        this.categories = categories
        requestModelBuild()
    }

    override fun buildModels() {
        // Selection is matched by name, not by object, so a selected category rebuilt with other
        // effects still shows as highlighted.
        categories.forEach { category ->
            CategoryItemModel(category, category.name == selected?.name) { callback?.invoke(category) }
                .id("category", category.name)
                .addTo(this)
        }
    }

    class CategoryItemModel(
        private val category: EffectCategory,
        private val isSelected: Boolean,
        private val onClick: () -> Unit
    ) : EpoxyModel<TextView>() {

        override fun getDefaultLayout() = R.layout.item_anime_category

        override fun bind(view: TextView) {
            view.text = category.name
            view.isSelected = isSelected
            view.setTextColor(
                ContextCompat.getColor(view.context, if (isSelected) R.color.enhance_accent else R.color.ink600)
            )
            view.setOnClickListener { onClick() }
        }

        override fun unbind(view: TextView) {
            // Clearing the listener keeps a recycled chip from invoking the previous model's
            // category.
            view.setOnClickListener(null)
        }

        override fun equals(other: Any?): Boolean =
            other is CategoryItemModel && super.equals(other) && other.category == category && other.isSelected == isSelected

        override fun hashCode(): Int = (super.hashCode() * 31 + category.hashCode()) * 31 + isSelected.hashCode()
    }
}
