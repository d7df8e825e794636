/*
 * Shows one category's effects as a three-column grid. The category name comes from the fragment's
 * arguments, and the effects come from the activity-scoped AnimeEffectsViewModel shared with the
 * picker screen. A collection launched with launchAndRepeatOnLifecycleStarted on the view's
 * lifecycle owner maps each state to the effects of the category with that name and skips lists
 * that have not changed. It then rebuilds the RecyclerView's Epoxy models from the list. A tap on
 * a cell passes its effect to selectEffect on the shared view model.
 */
package ixvelio.app.remove.screen.anime.effects

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.launchAndRepeatOnLifecycleStarted
import coil.load
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.remove.R
import ixvelio.app.remove.data.Effect
import ixvelio.app.remove.databinding.FragmentAnimeCategoryBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * One pager page: the effects of the category named by the "category" argument, three a row.
 */
class CategoryFragment : Fragment(R.layout.fragment_anime_category) {

    private val viewModel: AnimeEffectsViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentAnimeCategoryBinding.bind(view)
        // A missing argument yields an empty name; if no category has that name, the list maps to
        // empty and the grid shows nothing.
        val name = requireArguments().getString("category").orEmpty()
        binding.rvEffects.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        launchAndRepeatOnLifecycleStarted(viewLifecycleOwner) {
            // distinctUntilChanged compares the mapped lists with equals, so state changes
            // elsewhere (selected category, dialogs) do not rebuild this page, and collectLatest
            // cancels an unfinished block when a newer list arrives.
            viewModel.state
                .map { state -> state.categories.firstOrNull { it.name == name }?.effects.orEmpty() }
                .distinctUntilChanged()
                .collectLatest { effects ->
                    binding.rvEffects.withModels {
                        // Ids combine the category name and position, so they are unique per page;
                        // an effect that changes position gets a new id and is rebound rather than
                        // moved.
                        effects.forEachIndexed { index, effect ->
                            EffectItemModel(effect) { viewModel.selectEffect(effect) }
                                .id("effect", name, index.toString())
                                .addTo(this)
                        }
                    }
                }
        }
    }

    class EffectItemModel(private val effect: Effect, private val onClick: () -> Unit) : EpoxyModel<View>() {

        override fun getDefaultLayout() = R.layout.item_anime_effect

        override fun bind(view: View) {
            view.findViewById<android.widget.ImageView>(R.id.imgEffect).load(effect.thumbnail) {
                placeholder(R.drawable.enhance_face_placeholder)
            }
            view.findViewById<TextView>(R.id.tvEffectName).text = effect.name
            view.findViewById<TextView>(R.id.tvPro).isVisible = effect.isPro
            view.setOnClickListener { onClick() }
        }

        override fun unbind(view: View) {
            // Clearing the listener keeps a recycled cell from selecting the previous model's
            // effect.
            view.setOnClickListener(null)
        }

        /**
         * Equality by effect lets Epoxy skip rebinding cells whose effect is unchanged.
         */
        override fun equals(other: Any?): Boolean = other is EffectItemModel && super.equals(other) && other.effect == effect

        override fun hashCode(): Int = super.hashCode() * 31 + effect.hashCode()
    }

    companion object {
        /**
         * Given to the GridLayoutManager as its span count; each effect model keeps Epoxy's
         * default span of one, so a row holds three effects.
         */
        private const val SPAN_COUNT = 3
    }
}
