/*
 * Shows the photo being restyled above a horizontal Epoxy strip of style tiles, and passes save,
 * back and tile taps to RestyleViewModel. It collects three flows. The UI model redraws the image,
 * progress, save state and tiles. One-off events open the premium screen, count and show a save,
 * or show a notice. Errors show a dialog whose button selects the current style again.
 */
package ixvelio.app.remove.screen.restyle

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.callbacks2.StyleClickCallback
import app.dialog.ClickDispatcher
import app.state.UiState
import app.ui.launchAndRepeatOnLifecycleStarted
import coil.load
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.R
import ixvelio.app.remove.data.Effect
import ixvelio.app.remove.databinding.ActivityRestyleBinding
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Restyle screen: the picked photo, a strip of styles (a tap restyles the photo) and save.
 */
class RestyleActivity : BaseActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override val viewModel: RestyleViewModel by viewModel()

    lateinit var binding: ActivityRestyleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRestyleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imgBack.setOnClickListener(ClickDispatcher(this, 7))
        binding.tvSave.setOnClickListener { viewModel.save() }
        binding.rvStyles.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        launchAndRepeatOnLifecycleStarted(this) {
            viewModel.uiState.collect(::render)
        }
        launchAndRepeatOnLifecycleStarted(this) {
            viewModel.events.collect(::onRestyleEvent)
        }
        launchAndRepeatOnLifecycleStarted(this) {
            viewModel.processEventFlow.collect {
                // Retry restyles again with the chosen style
                if (it is UiState.Error) showErrorDialog(it.errorType, it.message) { dialog ->
                    dialog?.dismiss()
                    // Retry goes through selectStyle, so the pro check runs again; if no style was
                    // selected yet, the dialog just closes.
                    viewModel.uiState.value.selectedStyleId?.let(viewModel::selectStyle)
                }
            }
        }
        Firebase.analytics.logEvent("EDITOR_RESTYLE_LAUNCH", Bundle())
    }

    private fun render(model: RestyleViewModel.RestyleUiModel) {
        // The restyled file takes precedence over the original path. An empty path, which is the
        // model's default original, skips loading and leaves the view's last image.
        val image = model.result ?: model.original
        if (image.isNotEmpty()) binding.imgResult.load(File(image))
        binding.progress.isVisible = model.isLoading
        // Save needs a finished result and no restyle in progress, because save reads
        // uiState.result and a running job may still replace it.
        binding.tvSave.isEnabled = model.result != null && !model.isLoading
        // A new listener is built on every render, so it holds the current style list.
        val clickListener = WrappedEpoxyModelClickListener(StyleClickCallback(model.styles, 0, this))
        binding.rvStyles.withModels {
            model.styles.forEachIndexed { index, style ->
                StyleItemModel(style, style.styleId == model.selectedStyleId, clickListener)
                    .id("style", index.toString())
                    .addTo(this)
            }
        }
    }

    private fun onRestyleEvent(event: RestyleViewModel.RestyleEvent) {
        when (event) {
            is RestyleViewModel.RestyleEvent.OpenPremium -> {
                val intent = Intent(this, PremiumPlanActivity::class.java)
                intent.putExtra("source", event.source)
                intent.putExtra("enable_popup", false)
                startActivity(intent)
            }
            is RestyleViewModel.RestyleEvent.Saved -> {
                val prefs = getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                // The count starts at 0 when absent and goes up by one per save; apply writes the
                // preferences asynchronously.
                prefs.edit().putInt("SAVED_RESTYLE_IMAGE_COUNT", prefs.getInt("SAVED_RESTYLE_IMAGE_COUNT", 0) + 1).apply()
                showSavedImageDialog(event.image, "", "")
            }
            RestyleViewModel.RestyleEvent.SaveFailed -> showSecondaryNoticeDialog()
            // StyleFailed does nothing in this handler; SelectStyleJob also calls emitError for
            // the same failure.
            RestyleViewModel.RestyleEvent.StyleFailed -> Unit
        }
    }

    class StyleItemModel(
        private val style: Effect,
        private val isSelected: Boolean,
        private val clickListener: View.OnClickListener
    ) : EpoxyModel<View>() {

        override fun getDefaultLayout() = R.layout.item_anime_effect

        override fun bind(view: View) {
            view.findViewById<android.widget.ImageView>(R.id.imgEffect).load(style.thumbnail) {
                placeholder(R.drawable.enhance_face_placeholder)
            }
            view.findViewById<android.widget.TextView>(R.id.tvEffectName).text = style.name
            view.findViewById<android.widget.TextView>(R.id.tvPro).isVisible = style.isPro
            view.isSelected = isSelected
            // Resource 0 clears the background, so a recycled tile that is not selected loses the
            // ring from an earlier binding.
            view.setBackgroundResource(if (isSelected) R.drawable.enhance_face_selected_ring else 0)
            view.setOnClickListener(clickListener)
        }

        override fun unbind(view: View) {
            // Clearing the listener keeps a recycled view from firing the previous model's click.
            view.setOnClickListener(null)
        }

        /**
         * Epoxy compares models with equals and hashCode, so both must include style and
         * isSelected for a selection change to rebind the tile. clickListener is not compared, so
         * a new listener alone does not rebind a tile.
         */
        override fun equals(other: Any?): Boolean =
            other is StyleItemModel && super.equals(other) && other.style == style && other.isSelected == isSelected

        override fun hashCode(): Int = (super.hashCode() * 31 + style.hashCode()) * 31 + isSelected.hashCode()
    }
}
