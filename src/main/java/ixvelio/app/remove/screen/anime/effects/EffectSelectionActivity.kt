/*
 * Shows anime effect categories as a list over a swipeable pager, driven by one view-model state.
 * onCreate wires the views, seeds isPhotoSelected from the intent and collects state while
 * started. Each emission goes through updateUi, which builds the pager once, keeps the selected
 * page in sync, and performs one-shot actions (image picker, premium screen, notice dialog,
 * pending action) before clearing their flags in the state. A banner is loaded on each resume when
 * ads are enabled and destroyed on pause. The tutorial overlay is inflated from a stub on its
 * first show and only toggled after that.
 */
package ixvelio.app.remove.screen.anime.effects

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.SwipeDetector
import app.ui.launchAndRepeatOnLifecycleStarted
import com.google.android.gms.internal.ads.u71
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.ironsource.mediationsdk.IronSourceBannerLayout
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.ScrollCenterLayoutManager
import ixvelio.app.remove.databinding.ActivityAnimeStyleSelectionBinding
import ixvelio.app.remove.databinding.TutorialBinding
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import app.base.BaseActivity
import app.remoteconfig.RemoteConfigRepository
import app.ads.BannerAds
import app.dialog.NoticeDialog
import app.state.UiEvent

class EffectSelectionActivity : BaseActivity() {
    companion object {
        /**
         * Pager page used when no category is selected.
         */
        const val DEFAULT_POSITION = 0
    }

    override val viewModel: AnimeVideoViewModel by viewModel()
    private val categoryController by lazy { CategoryEpoxyController() }

    lateinit var binding: ActivityAnimeStyleSelectionBinding

    /** The anime image picker (BaseActivity.pickAnimeImage). */
    val imagePicker get() = pickAnimeImage
    var tutorialView: TutorialBinding? = null
    /**
     * Held so onPause can destroy the banner that onResume loaded.
     */
    private var bannerLayout: IronSourceBannerLayout? = null

    override fun onUiEvent(event: UiEvent) {
        // The event argument is not forwarded; the view model's handleUiEvent runs in
        // viewModelScope, which outlives this activity being recreated.
        viewModel.viewModelScope.launch {
            viewModel.handleUiEvent()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        Firebase.analytics.logEvent("ANIME_STYLE_PICKER_CLICK_BACK", Bundle())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A notice brought back with a recreated screen gets its actions again.
        (supportFragmentManager.findFragmentByTag("NoticeDialog") as? NoticeDialog)?.let { notice ->
            notice.positiveAction = positiveAction(this)
            notice.negativeAction = negativeAction(this)
        }
        binding = ActivityAnimeStyleSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imgBack.setOnClickListener { finish() }

        binding.categoryList.apply {
            layoutManager = ScrollCenterLayoutManager(this@EffectSelectionActivity)
            categoryController.setCallback(CategoryCallback(this@EffectSelectionActivity))
            setController(categoryController)
        }

        // Opened from Home or a link, nobody waits for a result: the picked photo opens a new
        // effect picker (returnServiceResult).
        if (callingActivity == null) {
            intent.putExtra("ARG_PICKER_IS_CLOSED", true)
        }

        val photoSelected = intent.getBooleanExtra(
            "extra_is_photo_selected",
            false
        )
        // A missing extra counts as no photo selected, and the flag reaches the state before
        // collection starts, so the first updateUi already sees it.
        viewModel.state.update { state -> state.copy(isPhotoSelected = photoSelected) }

        // Collection runs only while the activity is started and restarts on each start, so
        // updateUi redraws from the latest state after returning from another screen.
        launchAndRepeatOnLifecycleStarted {
            viewModel.state.collectLatest(::updateUi)
        }

        Firebase.analytics.logEvent("ANIME_STYLE_PICKER_LAUNCH", Bundle())
    }

    override fun onPause() {
        super.onPause()
        // Each pause destroys the banner; onResume loads a fresh one.
        bannerLayout?.let { BannerAds.destroy(it) }
    }

    override fun onResume() {
        super.onResume()

        if (RemoteConfigRepository.isAdsEnabled) {
            bannerLayout =
                BannerAds.load(
                    this,
                    "Banner_AnimeEffect",
                    BannerAdListener(this)
                )
            bannerLayout?.let {
                // Clearing the container first keeps only the newest banner in it.
                binding.adView.removeAllViews()
                binding.adView.addView(it)
            }
        }
    }

    private fun updateUi(uiModel: EffectSelectionUiModel) {
        // Update category list
        categoryController.setCategories(uiModel.selectedCategory, uiModel.categories)

        // Update view pager
        val categoryNames = uiModel.categories.map { it.name }
        // The adapter is built only once, from the first non-empty category list; later emissions
        // don't rebuild the pages and only move the current page.
        if (categoryNames.isNotEmpty() && binding.viewPager.adapter == null) {
            binding.viewPager.adapter = CategoryPagerAdapter(this, categoryNames)
            binding.viewPager.registerOnPageChangeCallback(PageChangeListener(this))
            // The pager's first child is its internal RecyclerView
            (binding.viewPager[0] as? RecyclerView)?.let { recyclerView ->
                val swipeDetector = SwipeDetector()
                recyclerView.addOnItemTouchListener(swipeDetector)
                recyclerView.addOnScrollListener(swipeDetector)
            }
        }
        // Example: with names [A, B, C] and B selected the pager goes to 1; with nothing selected
        // it goes to DEFAULT_POSITION, 0.
        val currentIndex = uiModel.selectedCategory?.let { categoryNames.indexOf(it.name) }
            ?: DEFAULT_POSITION
        binding.viewPager.setCurrentItem(currentIndex)

        // Open image picker
        if (uiModel.openImagePicker) {
            imagePicker.launch(
                ImagePickerActivity.Launcher.createIntent(this@EffectSelectionActivity, "anime")
            )
            // Clearing the flag right after acting makes it one-shot, so the next emission won't
            // launch the picker again; premium and the dialog below follow the same pattern.
            viewModel.state.update { state -> state.copy(openImagePicker = false) }
        }

        // Open premium
        if (uiModel.openPremium) {
            val intent = Intent(this, PremiumPlanActivity::class.java)
            intent.putExtra("source", "select_anime_effect")
            intent.putExtra("enable_popup", false)
            startActivity(intent)
            viewModel.state.update { state -> state.copy(openPremium = false) }
        }

        // Show dialog
        if (uiModel.showDialog) {
            NoticeDialog.show(
                supportFragmentManager,
                positiveAction = positiveAction(this),
                negativeAction = negativeAction(this)
            )
            viewModel.state.update { state -> state.copy(showDialog = false) }
        }
        // The pending action runs once, only while the activity is at least started;
        // runPendingAction clears it so later emissions don't repeat it.
        if (uiModel.pendingAction != null) lifecycleScope.launchWhenStarted {
            runPendingAction(uiModel.pendingAction, this@EffectSelectionActivity)
        }

        // The tutorial is tied to the first effect of the selected category and isn't shown
        // without one.
        val effect = uiModel.selectedCategory?.effects?.firstOrNull()
        // Show / hide tutorial
        if (uiModel.showTutorial && effect != null) {
            // A ViewStub inflates only once, so after the first show the tutorial is toggled
            // through tutorialView.
            if (tutorialView != null) {
                tutorialView?.view?.visibility = View.VISIBLE
                u71.c(this, R.color.tutorial_dimmed_background, false)
            } else {
                binding.guideViewStub.setOnInflateListener(TutorialInflateListener(this, effect))
                binding.guideViewStub.inflate()
                Firebase.analytics.logEvent("TUTORIAL_VIEW_ANIME_STYLE_PICKER_LAUNCH", Bundle())
                u71.c(this, R.color.tutorial_dimmed_background, false)
            }
        } else {
            // Hidden whenever the tutorial flag is off or the selected category has no effects.
            tutorialView?.view?.visibility = View.GONE
            u71.c(this, android.R.color.transparent, true)
        }
    }

    /**
     * Maps pager positions to CategoryFragment pages, one per name in the list given at
     * construction.
     */
    class CategoryPagerAdapter(
        activity: EffectSelectionActivity, private val categories: List<String>
    ) : FragmentStateAdapter(activity) {
        /**
         * Each page gets its category name through arguments, which survive fragment recreation.
         */
        override fun createFragment(position: Int): Fragment = CategoryFragment().apply {
            arguments = bundleOf("category" to categories[position])
        }

        override fun getItemCount() = categories.size
    }

}
