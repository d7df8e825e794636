/*
 * Shows the restoration result. It inflates the binding, wires the back, save, tab and four share
 * buttons to listener classes with fixed indices, and collects two view-model flows. render swaps
 * the container fragment whenever selectedTabIndex changes, colors the tabs, and enables save only
 * once a result URL exists. showError turns each UiState.Error into a dialog. The dialog's button
 * either asks for the anime video again or runs NavClickListener with index 7. An ad coroutine and
 * an analytics launch event start in onCreate.
 */
package ixvelio.app.remove.screen.restore

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.dialog.ActionClickListener
import app.dialog.ActionClickListener3
import app.dialog.ActionClickListener4
import app.dialog.ClickDispatcher2
import app.dialog.NavClickListener
import app.dialog.UndoClickListener
import app.dialog.ViewClickListener
import app.restore.RestorationFragment
import app.restore.RestorationUiModel
import app.restore.RestorationViewModel
import app.restore.VideoResultFragment
import app.restore.showAds
import app.state.UiState
import app.ui.launchAndRepeatOnLifecycleStarted
import app.ui.listeners.ActionClickListener2
import app.ui.listeners.ButtonClickListener
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.ActivityRestorationBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Restoration screen: the restored image (tab 1) or its animated video (tab 2), save and share.
 * Clicks go through the shared dispatch listeners with this screen's indices.
 */
class RestorationActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_VALUE = 0
    }

    override val viewModel: RestorationViewModel by viewModel()

    lateinit var binding: ActivityRestorationBinding

    /**
     * The tab index whose fragment is in the container; it starts at 0. A first model with index 1
     * or 2 replaces the fragment, while a first index of 0 leaves the container as it is.
     */
    private var shownTab = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRestorationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imgBack.setOnClickListener(ActionClickListener2(this, 10))
        binding.tvSave.setOnClickListener(ClickDispatcher2(this, 8))
        binding.tabImage.setOnClickListener(ActionClickListener3(this, 8))
        binding.tabVideo.setOnClickListener(ActionClickListener4(this, 9))
        binding.btnShareInstagram.setOnClickListener(UndoClickListener(this, 6))
        binding.btnShareFacebook.setOnClickListener(ActionClickListener(this, 6))
        binding.btnShareWhatsapp.setOnClickListener(ButtonClickListener(this, 8))
        binding.btnShareMore.setOnClickListener(ViewClickListener(this, 8))

        // collectLatest cancels a render that is still running when a newer model arrives.
        launchAndRepeatOnLifecycleStarted(this) {
            viewModel.uiState.collectLatest(::render)
        }
        launchAndRepeatOnLifecycleStarted(this) {
            viewModel.processEventFlow.collect(::showError)
        }
        // The interstitial runs while the photo is restored.
        lifecycleScope.launch { showAds() }
        Firebase.analytics.logEvent("RESTORATION_LAUNCH", Bundle())
    }

    /**
     * A failed video call's retry asks for the video again; a failed restore's retry restores again.
     */
    private fun showError(state: UiState) {
        if (state !is UiState.Error) return
        showErrorDialog(state.errorType, state.message) { dialog ->
            dialog?.dismiss()
            // Only the ErrorEvent action leads to the video request; any other action takes the
            // listener path.
            if (state.action == RestorationViewModel.RestoreEvent.ErrorEvent) {
                viewModel.fetchAnimeVideoIfNeeded()
            } else {
                NavClickListener(this, 7).onClick(binding.root)
            }
        }
    }

    private fun render(model: RestorationUiModel) {
        if (model.selectedTabIndex != shownTab) {
            shownTab = model.selectedTabIndex
            // Index 2 is the video tab; any other value shows the image fragment. commit is
            // asynchronous, so the swap takes effect after this render returns.
            val fragment: Fragment = if (shownTab == 2) VideoResultFragment() else RestorationFragment()
            supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
        }
        val active = ContextCompat.getColor(this, R.color.enhance_accent)
        val inactive = ContextCompat.getColor(this, R.color.ink600)
        binding.tabImage.setTextColor(if (shownTab == 2) inactive else active)
        binding.tabVideo.setTextColor(if (shownTab == 2) active else inactive)
        // Saving and sharing wait for a result.
        val ready = !model.resultUrl.isNullOrEmpty()
        // isNullOrEmpty treats a missing URL and an empty one the same way. INVISIBLE keeps the
        // button's space, so nearby views do not move.
        binding.tvSave.isEnabled = ready
        binding.tvSave.visibility = if (ready) View.VISIBLE else View.INVISIBLE
    }
}
