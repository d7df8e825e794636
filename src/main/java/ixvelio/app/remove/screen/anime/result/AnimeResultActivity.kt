/*
 * Hosts the result screen for one style. onCreate inflates the layout, titles it with the
 * style-name extra or a string resource, and attaches listeners for back, the two tabs, generate
 * and save. Two separate collections run against the view model. Result events drive the loading
 * state, the save counter and success dialog, the notice dialog, tab switching and programmatic
 * button clicks. Error states from processEventFlow open an error dialog whose retry calls
 * transformAgain. Only on a fresh start does it show the image tab, launch the reward gate and
 * request the transform; the launch event is logged on every onCreate.
 */
package ixvelio.app.remove.screen.anime.result

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.anime.result.AnimeImageResultFragment
import app.anime.result.AnimeImageResultViewModel
import app.anime.result.AnimeResultRewardAdCheck
import app.anime.result.AnimeVideoResultFragment
import app.anime.result.SaveImageSuccessDialogFragment
import app.base.BaseActivity
import app.click.ActionClickListener
import app.click.ConfirmClickListener
import app.click.DispatchClickListener
import app.dialog.ActionClickListener3
import app.dialog.ActionClickListener4
import app.remoteconfig.RemoteConfigRepository
import app.state.UiState
import app.ui.launchAndRepeatOnLifecycleStarted
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.ActivityAnimeResultBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Anime result: the picked photo transformed with the chosen style (image tab, with history),
 * its video (video tab), generate again and save. Free users pass the rewarded-ad gate before a
 * transform and an interstitial before saving.
 */
class AnimeResultActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_FLAG = 0
        const val CLASS_INIT = 0
        /**
         * Intent keys for the style id and display name set by the screen that starts this
         * activity.
         */
        const val EXTRA_STYLE_ID = "extra_style_id"
        const val EXTRA_STYLE_NAME = "extra_style_name"
    }

    /**
     * Runs after the save interstitial.
     */
    fun interface InterstitialHelper {
        fun show()
    }

    override val viewModel: AnimeImageResultViewModel by viewModel()

    lateinit var binding: ActivityAnimeResultBinding

    /**
     * True while the video fragment is the one placed in the container by showTab.
     */
    private var videoTab = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAnimeResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvStyleName.text = intent.getStringExtra(EXTRA_STYLE_NAME) ?: getString(R.string.anime_result_title)
        binding.imgBack.setOnClickListener(ActionClickListener3(this, 3))
        binding.tabImage.setOnClickListener(ActionClickListener(this, 4))
        binding.tabVideo.setOnClickListener(ConfirmClickListener(this, 4))
        // The rewarded-ad check, then one more result
        binding.btnGenerate.setOnClickListener(ActionClickListener4(this, 2))
        // Saves at once, or after the interstitial while ads are on
        binding.tvSave.setOnClickListener(DispatchClickListener(this, 2))

        // Each collect suspends for as long as its flow runs, so events and errors each get their
        // own launch; otherwise the second collection would never start.
        launchAndRepeatOnLifecycleStarted(this) {
            viewModel.events.collect(::onResultEvent)
        }
        launchAndRepeatOnLifecycleStarted(this) {
            viewModel.processEventFlow.collect {
                // Retry transforms again with the same style
                if (it is UiState.Error) showErrorDialog(it.errorType, it.message) { dialog ->
                    dialog?.dismiss()
                    viewModel.transformAgain()
                }
            }
        }

        // savedInstanceState is non-null after recreation, when the fragment manager restores the
        // container's fragment itself. Skipping these steps keeps that fragment and does not
        // request a second transform.
        if (savedInstanceState == null) {
            showTab(false)
            rewardGate()
            // An absent style-id extra becomes an empty id passed to transform.
            viewModel.transform(intent.getStringExtra(EXTRA_STYLE_ID).orEmpty())
        }
        Firebase.analytics.logEvent("ANIME_RESULT_LAUNCH", Bundle())
    }

    /**
     * Each call builds a new helper whose show calls saveResult on the view model.
     */
    fun interstitialHelper(): InterstitialHelper = InterstitialHelper { viewModel.saveResult() }

    private fun rewardGate() {
        // launch returns at once, so onCreate goes on to request the transform without waiting for
        // the check; when ads are off, no check is launched at all.
        if (RemoteConfigRepository.isAdsEnabled) {
            lifecycleScope.launch { AnimeResultRewardAdCheck(this@AnimeResultActivity).check() }
        }
    }

    private fun showTab(video: Boolean) {
        videoTab = video
        val fragment: Fragment = if (video) AnimeVideoResultFragment() else AnimeImageResultFragment()
        // replace drops whichever tab fragment is in the container, so each switch creates a fresh
        // fragment.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
        val active = ContextCompat.getColor(this, R.color.enhance_accent)
        val inactive = ContextCompat.getColor(this, R.color.ink600)
        binding.tabImage.setTextColor(if (video) inactive else active)
        binding.tabVideo.setTextColor(if (video) active else inactive)
    }

    private fun onResultEvent(event: AnimeImageResultViewModel.AnimeResultEvent) {
        when (event) {
            AnimeImageResultViewModel.AnimeResultEvent.Transforming -> showLoading()
            // Success and failure both end the loading state shown for Transforming.
            AnimeImageResultViewModel.AnimeResultEvent.Transformed,
            AnimeImageResultViewModel.AnimeResultEvent.TransformFailed -> dismissProgress()
            is AnimeImageResultViewModel.AnimeResultEvent.Saved -> {
                // The count persists across launches in the snap_edit preferences; the default of
                // 0 makes the first save store 1, and apply writes in the background.
                val prefs = getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                prefs.edit().putInt("SAVED_ANIME_IMAGE_COUNT", prefs.getInt("SAVED_ANIME_IMAGE_COUNT", 0) + 1).apply()
                SaveImageSuccessDialogFragment().show(supportFragmentManager, null)
            }
            AnimeImageResultViewModel.AnimeResultEvent.SaveFailed -> showSecondaryNoticeDialog()
            is AnimeImageResultViewModel.AnimeResultEvent.TabSelected -> showTab(event.video)
            // These two requests go through performClick, so a request from the view model runs
            // exactly what a tap on that button runs.
            AnimeImageResultViewModel.AnimeResultEvent.SaveRequested -> binding.tvSave.performClick()
            AnimeImageResultViewModel.AnimeResultEvent.GenerateRequested -> binding.btnGenerate.performClick()
        }
    }
}
