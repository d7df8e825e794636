/*
 * Covers premium and dialog behaviour under Robolectric: the continue popup over
 * PremiumPlanActivity, including recreation; restoring a store purchase through BackendStandIn;
 * the update, error and confirm dialogs; and the developer screen. Purchases come only from
 * BillingClient.testPurchases, which the tests fill and then clear in finally blocks, and pro
 * status is read from ProUserState. serve swaps remote config values, and the shipped value is put
 * back afterwards. Shared helpers find dialogs in a screen's fragment manager, take the last
 * started intent, resolve links to activities, wait by polling, and tap Epoxy list cells after
 * forcing a layout.
 */
package ixvelio.app.remove.settings

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.dialog.CommonDialogFragment
import app.dialog.ConfirmDialogFragment
import app.epoxy.ServiceViewModel_
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import databinding.ShareDialogFragment
import ixvelio.app.remove.AppStart
import ixvelio.app.remove.R
import ixvelio.app.remove.anime.AnimeJobsTest.Gallery
import ixvelio.app.remove.screen.developer.DeveloperActivity
import ixvelio.app.remove.screen.home.HomeActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import pickermodels.ImageEpoxyModel_
import premium.ProUserState
import premium.popup.ContinueDialogFragment
import standin.server.BackendStandIn

/** The continue popup, subscription status, the app's shared dialogs and the developer screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PremiumDialogsJobsTest {

    @get:Rule
    val app = AppStart()

    /**
     * Taken once per test instance and used for strings, intents, secure settings and the
     * application shadow.
     */
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun theContinuePopupShowsTheFirstPlanAndItsButtonsWorkAlsoAfterRecreation() {
        // Every test here calls app.home() before opening any other screen.
        app.home()
        // The intent Home builds when the subscription config asks for the popup
        val controller = Robolectric.buildActivity(PremiumPlanActivity::class.java,
            PremiumPlanActivity.createIntent("splash_screen", true, context)).setup()
        // popup() expects exactly one ContinueDialogFragment, so the screen must have added it by
        // the time the main looper is idle.
        app.idle()
        var popup = popup(controller.get())
        // The popup's view is bound with ShareDialogFragment's binding class to reach its
        // controls.
        var b = ShareDialogFragment.bind(popup.requireView())
        // The first plan is the weekly one with its trial, priced by billing
        assertEquals("ixvelio_pro_weekly", popup.plan.productId())
        // Both the price label and the purchase guideline must show the weekly plan's billing
        // price, and the backdrop pager must hold three pages.
        assertEquals("$4.99", b.tvDiscountPrice.text.toString())
        assertTrue(b.tvPurchaseGuideline.text.contains("$4.99"))
        assertEquals(3, b.backdropPager.adapter!!.itemCount)

        b.tvTermAndPolicy.performClick()
        // started() takes the intent out of the queue, so each later check sees only what was
        // started after it.
        assertEquals(context.getString(R.string.terms_and_policy_url), started(controller.get()).data.toString())
        // Billing answers unpaid: subscribing and restoring leave the user free
        b.btnSubscribe.performClick()
        app.idle()
        b.tvSubscriptionAction.performClick()
        app.idle()
        // With no purchase in billing, neither subscribe nor restore makes the user pro.
        assertFalse(runBlocking { ProUserState.isProUser() })

        // The system recreates the screen: the popup comes back with its plan
        controller.recreate()
        app.idle()
        // Recreation gives new fragment instances, so the popup is looked up again; its plan must
        // still be the weekly one.
        popup = popup(controller.get())
        b = ShareDialogFragment.bind(popup.requireView())
        assertEquals("ixvelio_pro_weekly", popup.plan.productId())
        b.tvSeeAllPlans.performClick()
        app.idle()
        // See all plans closes only the popup, and the plan screen stays open.
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is ContinueDialogFragment })
        assertFalse(controller.get().isFinishing)

        // A fresh plan screen shows the popup again, and its close button finishes the whole
        // screen.
        val again: PremiumPlanActivity = app.open(PremiumPlanActivity.createIntent("splash_screen", true, context))
        ShareDialogFragment.bind(popup(again).requireView()).ibClose.performClick()
        assertTrue(again.isFinishing)
    }

    @Test
    fun aPurchaseRestoredFromThePlanScreenIsAcknowledgedRecordedAndMakesTheUserPro() {
        // This test starts its own backend and stops it in finally, because the restore must reach
        // it to leave a transaction record.
        val backend = BackendStandIn.start().useAsBackend()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        try {
            val home = app.home()
            home.binding.ivProBadge.performClick()
            val plans: PremiumPlanActivity = app.next(home)
            // The pro badge opens the plan screen with source home_pro_icon, before any
            // transaction exists.
            assertEquals("home_pro_icon", plans.intent.getStringExtra("source"))
            assertFalse(runBlocking { ProUserState.isProUser() })
            assertTrue(backend.transactionRecords().isEmpty())

            // Only test code pays: the store now holds a purchase the app has not acknowledged
            val purchase = Purchase("""{"orderId":"GPA.7777-8888","productId":"ixvelio_pro_weekly","purchaseToken":"t7","purchaseState":0}""", "s")
            // The purchase is added just before restore is tapped; finally clears testPurchases so
            // no later test starts with it.
            BillingClient.testPurchases += purchase
            plans.binding.tvRestore.performClick()
            // Waits for both the backend's record and the screen finishing, then requires the
            // purchase to have been acknowledged along the way.
            waitUntil { backend.transactionRecords().isNotEmpty() && plans.isFinishing }
            assertTrue(purchase.isAcknowledged)
            // The caller hears of the purchase with its source (the premium-result branches read it)
            assertEquals(Activity.RESULT_OK, shadowOf(plans).resultCode)
            assertEquals("home_pro_icon", shadowOf(plans).resultIntent.getStringExtra("source"))
            // The single record carries the order id from the purchase JSON.
            assertEquals("GPA.7777-8888", backend.transactionRecords().single()["order_id"])
            // Pro status is polled last, because it may change only after the screen has finished.
            waitUntil { runBlocking { ProUserState.isProUser() } }
        } finally {
            BillingClient.testPurchases.clear()
            backend.stop()
        }
    }

    @Test
    fun theUpdatePromptsLoadingErrorWithRetryAndConfirmDialogsShowOnTheirScreens() {
        // The backend can't be reached
        BackendStandIn.start().useAsBackend().stop()
        val home = app.home()
        val config = FirebaseRemoteConfig.getInstance()
        // The shipped VERSION_CONFIG is saved so finally can serve it again, and the sky wizard
        // steps after finally run with it.
        val shipped = config.getString("VERSION_CONFIG")
        try {
            // A new version is served: Home offers it, "update now" opens its link
            serve(config, """{"isForceUpdate":false,"isNewUpdate":true,"url":"https://example.org/update"}""")
            // A new HomeActivity opened after serve shows the update dialog as its last
            // CommonDialogFragment, and its primary button starts the served link.
            val offered: HomeActivity = app.open(Intent(context, HomeActivity::class.java))
            var update = commonDialogs(offered).last()
            assertEquals(context.getString(R.string.popup_update_available_title), update.getBinding().tvTitle.text.toString())
            assertEquals(context.getString(R.string.core_update_later), update.getBinding().vSecondary.text.toString())
            update.getBinding().vPrimary.performClick()
            assertEquals("https://example.org/update", started(offered).data.toString())

            // A forced update blocks any screen: no way but the link
            serve(config, """{"isForceUpdate":true,"url":"https://example.org/update"}""")
            // With a forced update served, the menu opens settings, whose last dialog must be the
            // force update one: it is not cancelable and has no secondary button.
            home.binding.ibMenu.performClick()
            val settings: Activity = app.next(home)
            update = commonDialogs(settings).last()
            assertEquals(context.getString(R.string.popup_force_update_title), update.getBinding().tvTitle.text.toString())
            assertFalse(update.isCancelable)
            assertEquals(View.GONE, update.getBinding().vSecondary.visibility)
        } finally {
            serve(config, shipped)
        }

        // Sky wizard on a photo: loading, then the network error; retry runs the jobs again
        val photo = Gallery.install(context)
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        clickModel(home.binding.rvServices) { it is ServiceViewModel_ && it.service?.id == "sky_wizard" }
        // The tapped service cell starts a link, and resolve makes it explicit so app.open can
        // start the picker.
        val picker: ImagePickerActivity = app.open(resolve(started(home)))
        clickModel(picker.binding.rvImages) { it is ImageEpoxyModel_ && it.imageUri == photo }
        waitUntil { picker.isFinishing }
        val sky: SkyWizardActivity = app.next(picker)
        // With no backend answering, the wizard ends with an error dialog after setting its
        // progressDialog.
        waitUntil { commonDialogs(sky).isNotEmpty() }
        assertNotNull(sky.progressDialog)
        val error = commonDialogs(sky).last()
        assertEquals(context.getString(R.string.popup_error_no_connection_title), error.getBinding().tvTitle.text.toString())
        assertEquals(context.getString(R.string.common_retry), error.getBinding().vPrimary.text.toString())
        assertEquals(context.getString(R.string.common_ok), error.getBinding().vSecondary.text.toString())
        // The dialogs present before Retry are remembered; Retry must add a new dialog and remove
        // the one that was tapped.
        val before = commonDialogs(sky).toSet()
        error.getBinding().vPrimary.performClick()
        waitUntil { commonDialogs(sky).any { it !in before } }
        assertTrue(error !in commonDialogs(sky))

        // Revert asks first; cancel keeps the screen
        sky.binding.revert.performClick()
        app.idle()
        // single() requires exactly one ConfirmDialogFragment after Revert.
        val confirm = sky.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().single()
        assertEquals(context.getString(R.string.popup_revert_title), confirm.getBinding().tvTitle.text.toString())
        assertEquals(context.getString(R.string.popup_revert_button), confirm.getBinding().tvConfirm.text.toString())
        // Cancel removes the confirm dialog, and the sky wizard stays open.
        confirm.getBinding().vCancel.performClick()
        app.idle()
        assertTrue(sky.supportFragmentManager.fragments.none { it is ConfirmDialogFragment })
        assertFalse(sky.isFinishing)
    }

    @Test
    fun theDeveloperScreenOpensTheTestSuiteAndGoesBack() {
        app.home()
        val developer: DeveloperActivity = app.open(Intent(context, DeveloperActivity::class.java))
        // The test suite button must not finish the developer screen; only back does.
        developer.binding.btnTestSuite.performClick()
        assertFalse(developer.isFinishing)
        developer.binding.ibBack.performClick()
        assertTrue(developer.isFinishing)
    }

    /** The remote config "server" now answers VERSION_CONFIG with value. */
    private fun serve(config: FirebaseRemoteConfig, value: String) {
        // Replaces the defaults and then calls fetchAndActivate; the tests expect screens opened
        // afterwards to see the new value.
        config.setDefaultsAsync(mapOf("VERSION_CONFIG" to value))
        config.fetchAndActivate()
    }

    /**
     * single() throws unless exactly one ContinueDialogFragment is attached.
     */
    private fun popup(activity: PremiumPlanActivity): ContinueDialogFragment =
        activity.supportFragmentManager.fragments.filterIsInstance<ContinueDialogFragment>().single()

    /**
     * The cast is needed because some screens here are typed as Activity; all
     * CommonDialogFragments are returned, whether showing or not.
     */
    private fun commonDialogs(activity: Activity): List<CommonDialogFragment> =
        (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<CommonDialogFragment>()

    /** The intent the screen handed to the system last. */
    private fun started(activity: Activity): Intent =
        shadowOf(activity).nextStartedActivity ?: shadowOf(context).nextStartedActivity ?: error("nothing started")

    /** A link the app starts, resolved to its activity as the system does. */
    private fun resolve(link: Intent): Intent {
        // An explicit intent comes back unchanged; otherwise the package manager picks the
        // handling activity, and a copy is made explicit in this app.
        if (link.component != null) return link
        val info = context.packageManager.resolveActivity(link, 0)!!
        return Intent(link).setClassName(context, info.activityInfo.name)
    }

    private fun waitUntil(cond: () -> Boolean) {
        // Up to 100 rounds of one app.idle(1) and a 50 ms sleep, so about 5 seconds plus idle
        // time, before a last check that fails with "timed out".
        repeat(100) {
            if (cond()) return
            app.idle(1)
            Thread.sleep(50)
        }
        assertTrue("timed out", cond())
    }

    /** Taps the list cell whose model matches, as a finger would. */
    private fun clickModel(list: RecyclerView, match: (EpoxyModel<*>) -> Boolean) {
        // Forces an exact 1080 by 4000 pixel measure and layout so the RecyclerView binds view
        // holders even though no window draws it.
        val measure = { list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)); list.layout(0, 0, 1080, 4000) }
        measure()
        val adapter = list.adapter as EpoxyControllerAdapter
        val position = (0 until adapter.itemCount).first { match(adapter.getModelAtPosition(it)) }
        // After scrolling, the list is laid out again so the target position has a holder; without
        // that, findViewHolderForAdapterPosition can return null and the !! throws.
        list.scrollToPosition(position)
        measure()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        app.idle()
    }
}
