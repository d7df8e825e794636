package ixvelio.app.remove.screen.anime.effects

import ads.AdLoadListener
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import app.enhance.ui.StatusBars
import coil.load
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.data.Effect
import ixvelio.app.remove.databinding.TutorialBinding
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity
import kotlinx.coroutines.flow.update

/**
 * A tap on a category chip selects that category (and its pager page).
 */
class CategoryCallback(private val activity: EffectSelectionActivity) : (EffectCategory) -> Unit {
    override fun invoke(category: EffectCategory) {
        activity.viewModel.selectCategory(category.name)
    }
}

/**
 * Swiping the pager selects the page's category in the strip.
 */
class PageChangeListener(private val activity: EffectSelectionActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val category = activity.viewModel.state.value.categories.getOrNull(position) ?: return
        activity.viewModel.selectCategory(category.name)
    }
}

/**
 * Binds the tutorial overlay once its stub inflates: the first effect of the selected category
 * with a button that tries it, and a tap outside that dismisses.
 */
class TutorialInflateListener(
    private val activity: EffectSelectionActivity,
    private val effect: Effect
) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, inflated: View) {
        val tutorial = TutorialBinding.bind(inflated)
        activity.tutorialView = tutorial
        tutorial.imgEffect.load(effect.thumbnail)
        tutorial.tvEffectName.text = effect.name
        tutorial.btnTry.setOnClickListener {
            Firebase.analytics.logEvent("TUTORIAL_VIEW_ANIME_STYLE_PICKER_CLICK_BUTTON", Bundle())
            activity.viewModel.dismissTutorial()
            activity.viewModel.selectEffect(effect)
        }
        tutorial.view.setOnClickListener {
            Firebase.analytics.logEvent("TUTORIAL_VIEW_ANIME_STYLE_PICKER_CLICK_DISMISS", Bundle())
            activity.viewModel.dismissTutorial()
        }
    }
}

/**
 * Notice dialog (effects could not be loaded): try again.
 */
fun positiveAction(activity: EffectSelectionActivity): () -> Unit = {
    activity.viewModel.retry()
}

/**
 * Notice dialog: leave the picker.
 */
fun negativeAction(activity: EffectSelectionActivity): () -> Unit = {
    activity.finish()
}

/**
 * Starts the transform of the picked photo with the chosen effect, then clears the request so
 * later state emissions don't start it again.
 */
suspend fun runPendingAction(action: Effect?, activity: EffectSelectionActivity) {
    val effect = action ?: return
    activity.viewModel.state.update { it.copy(pendingAction = null) }
    val intent = Intent(activity, AnimeResultActivity::class.java)
    intent.putExtra(AnimeResultActivity.EXTRA_STYLE_ID, effect.styleId)
    intent.putExtra(AnimeResultActivity.EXTRA_STYLE_NAME, effect.name)
    activity.startActivity(intent)
}

/**
 * Hides the banner container when no banner could be loaded.
 */
class BannerAdListener(private val activity: EffectSelectionActivity) : AdLoadListener {
    override fun onAdLoaded() {
        activity.binding.adView.isVisible = true
    }

    override fun onAdFailed() {
        activity.binding.adView.isVisible = false
    }
}
