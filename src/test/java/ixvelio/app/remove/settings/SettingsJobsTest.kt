/*
 * Exercises the settings screen reached from Home's menu, and the premium plan screen it links to,
 * under Robolectric. Each tap on a row is checked through the intent the screen hands to the
 * system, read with started() and unwrapped from a chooser with inner(), or through the snap_edit
 * preferences. Rating goes through RatingDialogFragment by way of rate(). Pro status comes only
 * from BillingClient.testPurchases, which is filled before Home starts and cleared afterwards.
 */
package ixvelio.app.remove.settings

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.dialog.RatingDialogFragment
import app.dialog.ShareDialogFragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import ixvelio.app.remove.AppStart
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import ixvelio.app.remove.screen.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import premium.ProUserState

/** Settings from the Home menu, and the premium plan screen it opens. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    @get:Rule
    val app = AppStart()

    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each read fetches the preferences again after the screen has written them.
     */
    private val prefs get() = context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    @Test
    fun settingsFromTheHomeMenuRateShareWatermarkLinksBannerAndBack() {
        val home = app.home()
        home.binding.ibMenu.performClick()
        val settings: SettingActivity = app.next(home)
        val b = settings.binding
        assertTrue(b.tvAppVersion.text.contains("4.3.1"))

        // The config enables the watermark and the user is free: the row shows, stored on tap
        assertEquals(View.VISIBLE, b.layoutWatermark.visibility)
        // The switch starts checked, and one tap on the row must store false under
        // enable_watermark; the read defaults to true, so a missing key fails the check.
        assertTrue(b.switchWatermark.isChecked)
        b.layoutWatermark.performClick()
        assertFalse(prefs.getBoolean("enable_watermark", true))

        // Five stars open the store, fewer the feedback mail
        assertEquals("market", rate(settings, 5).data!!.scheme)
        // Three stars lead to a chooser whose inner intent is a mailto link.
        assertEquals("mailto", inner(rate(settings, 3)).data!!.scheme)

        b.layoutShare.performClick()
        app.idle()
        // The share dialog's button starts a chooser around a send intent and stores
        // submitted_sharing as true.
        dialog<ShareDialogFragment>(settings).getBinding().btnShare.performClick()
        assertEquals(Intent.ACTION_SEND, inner(started(settings)).action)
        assertTrue(prefs.getBoolean("submitted_sharing", false))

        b.layoutToS.performClick()
        assertEquals(context.getString(R.string.terms_of_service_url), started(settings).data.toString())
        b.layoutFaq.performClick()
        assertEquals(context.getString(R.string.faq_url), started(settings).data.toString())
        b.layoutFeedback.performClick()
        assertEquals("mailto", inner(started(settings)).data!!.scheme)

        b.bannerUnlockPro.performClick()
        // The banner and the premium plan row both start PremiumPlanActivity, told apart by their
        // source extra.
        val plans = started(settings)
        assertEquals(PremiumPlanActivity::class.java.name, plans.component!!.className)
        assertEquals("setting_premium_banner", plans.getStringExtra("source"))
        b.layoutPremiumPlan.performClick()
        assertEquals("setting_premium_plan", started(settings).getStringExtra("source"))

        b.ibBack.performClick()
        assertTrue(settings.isFinishing)
    }

    @Test
    fun thePlanScreenListsThePlansAndSubscribingWithoutPayingLeavesTheUserFree() {
        app.home()
        // A short screen: the plans screen scrolls down to the plans and the subscribe button once they show
        RuntimeEnvironment.setQualifiers("h300dp")
        val screen: PremiumPlanActivity = app.open(PremiumPlanActivity.createIntent("setting_premium_banner", false, context))
        // Three plans are listed, and the scroll view has moved down and cannot scroll further, so
        // it sits at the bottom.
        assertEquals(3, screen.adapter.itemCount)
        assertTrue(screen.binding.scrollView.scrollY > 0)
        assertFalse(screen.binding.scrollView.canScrollVertically(1))
        // A tapped row's plan is selected
        screen.binding.rvPlans.getChildAt(1).performClick()
        assertEquals(screen.viewModel.plans.value!![1], screen.adapter.selectedProduct)
        screen.binding.btnSubscribe.performClick()
        app.idle()
        screen.binding.tvRestore.performClick()
        app.idle()
        // Without a purchase, subscribe and restore leave the user free and the screen open; only
        // close finishes it.
        assertFalse(kotlinx.coroutines.runBlocking { ProUserState.isProUser() })
        assertFalse(screen.isFinishing)
        screen.binding.ibClose.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aPaidPurchaseMakesTheUserProAndSettingsHidesThePremiumOffers() {
        // Only test code sets billing to paid
        BillingClient.testPurchases += Purchase("""{"orderId":"GPA.5555-6666","productId":"ixvelio_pro_yearly","purchaseToken":"t3","purchaseState":0}""", "s")
        // The purchase is added before app.home so it is in place when the app starts; finally
        // clears it for other tests.
        try {
            val home = app.home()
            assertTrue(kotlinx.coroutines.runBlocking { ProUserState.isProUser() })
            home.binding.ibMenu.performClick()
            val settings: SettingActivity = app.next(home)
            // For a pro user, both the unlock banner and the watermark row are GONE.
            assertEquals(View.GONE, settings.binding.bannerUnlockPro.visibility)
            assertEquals(View.GONE, settings.binding.layoutWatermark.visibility)
        } finally {
            BillingClient.testPurchases.clear()
        }
    }

    private fun rate(settings: SettingActivity, stars: Int): Intent {
        settings.binding.layoutRate.performClick()
        app.idle()
        val rating = dialog<RatingDialogFragment>(settings)
        // The star is picked at index stars - 1, so 5 taps btnStar5, and values outside 1..5
        // throw.
        val star = listOf(rating.getBinding().btnStar1, rating.getBinding().btnStar2, rating.getBinding().btnStar3, rating.getBinding().btnStar4, rating.getBinding().btnStar5)[stars - 1]
        star.performClick()
        rating.getBinding().btnRate.performClick()
        app.idle()
        // Returns the intent the rate button started: a market link for five stars, or a chooser
        // for fewer.
        return started(settings)
    }

    /**
     * Returns the last attached fragment of type T and throws if there is none.
     */
    private inline fun <reified T> dialog(activity: SettingActivity): T =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().last()

    /** The intent the screen handed to the system last. */
    private fun started(activity: Activity): Intent =
        shadowOf(activity).nextStartedActivity ?: shadowOf(context).nextStartedActivity ?: error("nothing started")

    /** The intent inside a chooser. */
    private fun inner(intent: Intent): Intent =
        if (intent.action == Intent.ACTION_CHOOSER) intent.getParcelableExtra(Intent.EXTRA_INTENT)!! else intent
}
