/*
 * Tests Home's jobs the way a user meets them, from the launcher through the splash to
 * HomeActivity, by tapping real views and reading started intents, fragments, span sizes and Epoxy
 * models. Remote values are set with serve() before a start, and the splash is expected to pick
 * them up. RemoteConfigRepository keeps its services and subscription configs for the whole
 * process, so newProcess() resets them before and after each test and between loop cases. tearDown
 * also clears simulated purchases and sets PRO_USER back to false, so no test inherits a paid
 * user. The tests are split into user jobs, the rules and branches those jobs rest on, and
 * helpers.
 */
package ixvelio.app.remove.home

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.dialog.CommonDialogFragment
import app.dialog.EnhanceAnnouncementDialog
import app.dialog.PermissionDialog
import app.remoteconfig.FileStorage
import app.remoteconfig.RemoteConfigRepository
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.karumi.dexter.DexterActivity
import ixvelio.app.remove.AppStart
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity
import ixvelio.app.remove.screen.editor.RemoveObjectActivity
import ixvelio.app.remove.screen.home.HomeActivity
import ixvelio.app.remove.screen.home.HomeAllServiceActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import ixvelio.app.remove.screen.setting.SettingActivity
import ixvelio.app.remove.screen.share.ShareImageToIxveLioActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import premium.dataStore
import java.io.File

/** The home screen's jobs, each from the app's start (launcher, splash, Home). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeJobsTest {

    /**
     * Opens the app for each test. Its home call goes from launcher to Home, and its idle and
     * until calls let queued work finish.
     */
    @get:Rule
    val app = AppStart()

    /**
     * Read on each use, so it always returns the current application.
     */
    private val context: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * The same "snap_edit" file the app writes its flags and timestamps to.
     */
    private val prefs get() = context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
    // The tests run on API 35, where image access is READ_MEDIA_IMAGES (writing storage is never granted)
    private val storage = Manifest.permission.READ_MEDIA_IMAGES

    /**
     * Clears any configs a previous test class left cached in the repository.
     */
    @Before
    fun setUp() = newProcess()

    @After
    fun tearDown() {
        // Purchases added by one test (proUsersSee...) must not make the next test's user pro.
        BillingClient.testPurchases.clear()
        // runBlocking waits for the write, so the next test starts as a free user.
        runBlocking { context.dataStore.edit { it[booleanPreferencesKey("PRO_USER")] = false } }
        newProcess()
    }

    // ---- jobs ----

    @Test
    fun job1_serviceGridCellsOpenTheirServiceAndMoreOpensAllServices() {
        // With the permission granted, a grid tap goes straight to the picker with no permission
        // request in between.
        shadowOf(context).grantPermissions(storage)
        val home = app.home()
        val grid = home.binding.rvServices
        // Shipped config: 10 services become 7 plus MORE, 3 of 12 spans each, with dividers.
        assertEquals(listOf("remove_object", "one_touch", "remove_background", "enhance_image", "anime", "editor", "sky_wizard", "more"), ids(grid))
        // The grid has 12 spans, and with 8 cells each takes 3, which makes two rows of four.
        assertEquals(List(8) { 3 }, spans(grid))
        assertEquals(2, grid.itemDecorationCount)

        tap(home, grid, 0)
        val pick = shadowOf(home).nextStartedActivityForResult
        assertEquals(ImagePickerActivity::class.java.name, pick.intent.component!!.className)
        // The picker is told which service it is picking for.
        assertEquals("remove_object", pick.intent.getStringExtra(ImagePickerActivity.EXTRA_TYPE))
        // The picker answers with the service to open
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("EXTRA_NEW_SERVICE", "remove_object"))
        app.idle()
        // Home opens the service itself after the picker answers. ARG_PICKER_IS_CLOSED tells the
        // service the picker has already finished.
        val service = shadowOf(home).nextStartedActivity
        assertEquals(RemoveObjectActivity::class.java.name, service.component!!.className)
        assertTrue(service.getBooleanExtra("ARG_PICKER_IS_CLOSED", false))

        // anime skips the picker
        tap(home, grid, 4)
        val anime = shadowOf(home).nextStartedActivity
        assertEquals(EffectSelectionActivity::class.java.name, anime.component!!.className)
        // The default true makes the assert fail if the extra is missing, so it checks that false
        // is actually sent.
        assertFalse(anime.getBooleanExtra("extra_is_photo_selected", true))

        tap(home, grid, 7)
        // Position 7 is the MORE cell.
        assertEquals(HomeAllServiceActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun job2_addPhotoWithPermissionOpensTheToolsSheet() {
        shadowOf(context).grantPermissions(storage)
        val home = app.home()
        val fab = home.binding.vAddPhoto
        fab.performClick()
        app.idle()
        // State 2 is the button's open state with a 45-degree turn, and state 1 is closed at 0
        // degrees.
        assertEquals(2, fab.state)
        assertEquals(45f, fab.rotation, 0.1f)
        assertEquals(View.VISIBLE, home.binding.toolsView.visibility)
        val sheet = home.binding.toolsView.findViewById<RecyclerView>(R.id.rvServicesBottomSheet)!!
        assertEquals(listOf("remove_object", "one_touch", "remove_background", "enhance_image", "anime", "editor", "sky_wizard"), ids(sheet))
        // 7 tools: a row of three, then two rows of two
        assertEquals(listOf(2, 2, 2, 3, 3, 3, 3), spans(sheet))

        // Position 2 is remove_background, as the ids above show.
        tap(home, sheet, 2)
        val pick = shadowOf(home).nextStartedActivityForResult
        assertEquals("remove_background", pick.intent.getStringExtra(ImagePickerActivity.EXTRA_TYPE))
        // The sheet slides away and the button turns back
        assertEquals(View.GONE, home.binding.toolsView.visibility)
        assertEquals(1, fab.state)
        assertEquals(0f, fab.rotation, 0.1f)

        // Open again, then a tap on the sheet outside its list: it slides away, the button turns back
        fab.performClick()
        app.idle()
        // The tap lands on the sheet's container, not on its list.
        home.binding.toolsView.performClick()
        app.idle()
        assertEquals(View.GONE, home.binding.toolsView.visibility)
        assertEquals(1, fab.state)
    }

    @Test
    fun job3_useCaseCardsOpenTheirDeepLinks() {
        val home = app.home()
        val list = home.binding.rcvHomeService
        // The banner, then the shipped HOME_USECASES_CONFIG: two sections with 4 and 3 cards
        assertEquals(listOf("BannerModel", "SectionModel") + List(4) { "UseCaseModel" } + "SectionModel" + List(3) { "UseCaseModel" }, kinds(list))
        // 12 spans: banner and titles take a row, cards gridCol to a row (2, then 3)
        assertEquals(listOf(12, 12) + List(4) { 6 } + 12 + List(3) { 4 }, spans(list))
        // Each card shows its picture at its section's ratio (1:1, then 3:4), the pro icon on restyle only
        for ((n, ratio) in listOf(0 to 1.0, 6 to 4.0 / 3)) {
            val view = row(list, card(list, n))
            val image = view.findViewById<ImageView>(R.id.ivUseCase)
            // The picture loads asynchronously, so the wait ensures the view has its final size
            // before it is measured.
            app.until { image.drawable != null }
            // The height is width times the ratio, for example 200 wide gives 200 at 1:1 and about
            // 267 at 3:4. 1.5 pixels allows for rounding.
            assertEquals(image.width * ratio, image.height.toDouble(), 1.5)
            assertEquals(if (n == 6) View.VISIBLE else View.GONE, view.findViewById<View>(R.id.tvUseCasePro).visibility)
            // the tap goes through the first commit's branch for the card
            assertEquals(1, (shadowOf(view).onClickListener as app.remove.editor.ClickDispatcher).kind)
        }

        tap(home, list, card(list, 0))
        val open = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        // Cards open by deep link. resolveActivity checks that the app's manifest routes the link
        // to the picker.
        assertEquals("photoapp://image-picker?feature=remove_object", open.dataString)
        assertEquals(ImagePickerActivity::class.java.name, home.packageManager.resolveActivity(open, 0)!!.activityInfo.name)

        tap(home, list, card(list, 3))
        val anime = shadowOf(home).nextStartedActivity
        assertEquals(EffectSelectionActivity::class.java.name, home.packageManager.resolveActivity(anime, 0)!!.activityInfo.name)
    }

    @Test
    fun job4_proBadgeAndThePremiumPopupOnAFreshStart() {
        // Takes effect on the next start, because the splash fetches remote values and newProcess
        // cleared the cached subscription config.
        serve("SUBSCRIPTION_CONFIG", """{"shouldShowPremiumPopup":true}""")
        // Taken before the start, so the stored popup time must be at least this value.
        val before = System.currentTimeMillis()
        val home = app.home()
        val popup = shadowOf(home).nextStartedActivity
        assertEquals(PremiumPlanActivity::class.java.name, popup.component!!.className)
        // The popup is opened from the splash path, with enable_popup set.
        assertEquals("splash_screen", popup.getStringExtra("source"))
        assertTrue(popup.getBooleanExtra("enable_popup", false))
        assertTrue(prefs.getLong("LAST_TIME_SHOW_POPUP_PREMIUM", 0L) >= before)

        // Not pro: the pro badge shows and opens the plans
        assertEquals(View.VISIBLE, home.binding.ivProBadge.visibility)
        home.binding.ivProBadge.performClick()
        val plans = shadowOf(home).nextStartedActivity
        assertEquals(PremiumPlanActivity::class.java.name, plans.component!!.className)
        assertEquals("home_pro_icon", plans.getStringExtra("source"))
        // Opened from the badge it is a plain plans screen, so enable_popup must be false. The
        // default true makes a missing extra fail.
        assertFalse(plans.getBooleanExtra("enable_popup", true))
    }

    @Test
    fun job5_menuOpensSettingsAndTheLogoDoesNothing() {
        val home = app.home()
        home.binding.imgLogo.performClick()
        app.idle()
        // null means no activity was started.
        assertNull(shadowOf(home).nextStartedActivity)
        home.binding.ibMenu.performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun job6_firstRunTutorialThenTheEnhanceAnnouncement() {
        shadowOf(context).grantPermissions(storage)
        val home = app.home()
        // Set only while the tutorial is shown, and null when it was seen before or is held back.
        val tutorial = home.tutorialBinding
        assertNotNull("the add-photo tutorial shows on the first run", tutorial)
        assertEquals(View.VISIBLE, tutorial!!.tutorialLayout.visibility)
        // It covers the screen, with the highlight over the real add-photo button
        val root = home.binding.root
        // The overlay fills Home's root view.
        assertEquals(root.width to root.height, tutorial.tutorialLayout.width to tutorial.tutorialLayout.height)
        // The highlighted button is drawn at the same screen position as the real add-photo
        // button.
        assertEquals(onScreen(home.binding.vAddPhoto), onScreen(tutorial.tutorialAddPhoto))
        // The flag is written while the tutorial shows, not when it closes.
        assertTrue(prefs.getBoolean("HAD_SHOW_HOME_TUTORIAL", false))
        // The spotlight button is the add-photo button: the tutorial goes, the tools sheet opens
        tutorial.tutorialAddPhoto.performClick()
        app.idle()
        assertEquals(View.GONE, tutorial.tutorialLayout.visibility)
        assertEquals(View.VISIBLE, home.binding.toolsView.visibility)
        // The announcement does not appear on the run that shows the tutorial.
        assertNull(home.supportFragmentManager.fragments.firstOrNull { it is EnhanceAnnouncementDialog })

        // The next start: the tutorial was seen, so the enhance announcement comes once
        val again = app.home()
        assertNull(again.tutorialBinding)
        assertNotNull(again.supportFragmentManager.fragments.firstOrNull { it is EnhanceAnnouncementDialog })
        assertTrue(prefs.getBoolean("SHOW_ENHANCE_ANNOUNCEMENT", false))
        val third = app.home()
        assertNull(third.supportFragmentManager.fragments.firstOrNull { it is EnhanceAnnouncementDialog })
    }

    @Test
    fun tutorialOverlayAndActionButtonCloseIt() {
        // Runs once with each way of closing the tutorial: the overlay and the action button.
        for (close in listOf<(databinding.TutorialBinding2) -> View>({ it.tutorialLayout }, { it.btnTutorialAction })) {
            // Clearing the flag makes the next start show the tutorial again.
            prefs.edit().remove("HAD_SHOW_HOME_TUTORIAL").commit()
            val home = app.home()
            val tutorial = home.tutorialBinding!!
            close(tutorial).performClick()
            app.idle()
            assertEquals(View.GONE, tutorial.tutorialLayout.visibility)
            // Unlike the spotlight button, these two only close the tutorial and do not open the
            // tools sheet.
            assertEquals(View.GONE, home.binding.toolsView.visibility)
            assertTrue(prefs.getBoolean("HAD_SHOW_HOME_TUTORIAL", false))
        }
    }

    @Test
    fun job7_bannerWhileResumedRemovedOnPause() {
        // A controller is used because this test needs to pause and resume Home, which the usual
        // home() start does not offer.
        val home = homeController()
        val activity = home.get()
        assertNotNull(activity.adBannerLayout)
        // The stand-in loads the banner at once: it is the first row of the use-case list
        assertEquals("BannerModel", activity.epoxyController.adapter.getModelAtPosition(0).javaClass.simpleName)
        home.pause()
        app.idle()
        assertNull(activity.adBannerLayout)
        // On pause the banner row is taken out, so the first section moves to row 0.
        assertEquals("SectionModel", activity.epoxyController.adapter.getModelAtPosition(0).javaClass.simpleName)
        home.resume()
        app.idle()
        assertNotNull(activity.adBannerLayout)
    }

    @Test
    fun job8_backDeletesTheTempFilesAndFinishes() {
        val home = app.home()
        // Created by the test, so the folder exists whatever the app left there.
        val folder = File(FileStorage.getImagesFolder()).apply { mkdirs() }
        val temp = File(folder, "temp_1.jpg").apply { writeText("x") }
        val tempDir = File(folder, "temp_crop").apply { mkdirs(); File(this, "a.png").writeText("x") }
        val kept = File(folder, "saved_1.jpg").apply { writeText("x") }
        // Back deletes the temp_ file and the temp_crop folder with its contents, keeps the saved_
        // file, and finishes Home.
        back(home)
        assertFalse(temp.exists())
        assertFalse(tempDir.exists())
        assertTrue(kept.exists())
        assertTrue(home.isFinishing)
    }

    @Test
    fun job9_sharedImageGoesOnToTheShareScreen() {
        // A due premium popup gives way to the shared image
        serve("SUBSCRIPTION_CONFIG", """{"shouldShowPremiumPopup":true}""")
        val image = Uri.parse("content://media/external/images/media/7")
        // The share intent resolves to whatever activity the manifest names for an image send, and
        // the image must reach the share screen.
        val home = homeController(Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, image))
        val share = shadowOf(home.get()).nextStartedActivity
        assertEquals(ShareImageToIxveLioActivity::class.java.name, share.component!!.className)
        assertEquals(image, share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        // The due premium popup is not started after the share screen.
        assertNull(shadowOf(home.get()).nextStartedActivity)

        // Another share while Home is open
        val second = Uri.parse("content://media/external/images/media/8")
        // A new intent on the running Home must also start the share screen, with the new image.
        home.newIntent(Intent(context, HomeActivity::class.java).putExtra(Intent.EXTRA_STREAM, second))
        val share2 = shadowOf(home.get()).nextStartedActivity
        assertEquals(ShareImageToIxveLioActivity::class.java.name, share2.component!!.className)
        assertEquals(second, share2.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))

        // Without an image the share opens Home as the launcher does (here with its due premium popup)
        val plain = homeController(Intent(Intent.ACTION_SEND).setType("image/*"))
        // A share with no EXTRA_STREAM goes on like a normal start, which here means the premium
        // popup.
        assertEquals(PremiumPlanActivity::class.java.name, shadowOf(plain.get()).nextStartedActivity.component!!.className)
        assertFalse(plain.get().isFinishing)
    }

    // ---- rules and branches the jobs rest on ----

    @Test
    fun gridKeepsTheFirstOfEachIdAndSpansByCount() {
        // Each case pairs an input list with the expected cell ids and spans. For example, three
        // distinct ids give 12/3 = 4 spans each, and nine distinct ids are cut to seven plus MORE
        // at 3 spans each.
        val cases = listOf(
            // duplicates are dropped, 9 distinct become 7 plus MORE
            listOf("anime", "anime", "editor", "remove_object", "one_touch", "remove_background", "enhance_image", "sky_wizard", "passport_maker", "restoration", "editor")
                to (listOf("anime", "editor", "remove_object", "one_touch", "remove_background", "enhance_image", "sky_wizard", "more") to List(8) { 3 }),
            listOf("restyle", "anime", "restyle", "editor") to (listOf("restyle", "anime", "editor") to listOf(4, 4, 4)),
            listOf("editor", "anime") to (listOf("editor", "anime") to listOf(6, 6)),
            listOf("editor") to (listOf("editor") to listOf(12)),
            emptyList<String>() to (emptyList<String>() to emptyList()),
        )
        for ((services, expected) in cases) {
            // Clears the cached services config, so each case's SERVICES_CONFIG is parsed anew.
            newProcess()
            serve("SERVICES_CONFIG", servicesConfig(services))
            val grid = app.home().binding.rvServices
            assertEquals(expected.first, ids(grid))
            assertEquals(expected.second, spans(grid))
            // Dividers between cells from 4 cells on
            if (services.isNotEmpty()) assertEquals(if (services.toSet().size >= 4) 2 else 0, grid.itemDecorationCount)
        }
    }

    @Test
    fun toolsSheetKeepsTheFirstOfEachIdAndAtMostSeven() {
        // Ten entries with restyle twice: after duplicates are dropped, the first seven are kept.
        val tools = listOf("restyle", "restyle", "anime", "editor", "remove_object", "one_touch", "remove_background", "enhance_image", "sky_wizard", "passport_maker")
        serve("SERVICES_CONFIG", servicesConfig(listOf("editor"), tools))
        val sheet = app.home().binding.toolsView.findViewById<RecyclerView>(R.id.rvServicesBottomSheet)!!
        assertEquals(listOf("restyle", "anime", "editor", "remove_object", "one_touch", "remove_background", "enhance_image"), ids(sheet))
    }

    @Test
    fun addPhotoDeniedTurnsTheButtonBack() {
        val home = app.home()
        // With a rationale allowed, a denial is not permanent, so no permission dialog should
        // follow.
        shadowOf(home.packageManager).setShouldShowRequestPermissionRationale(storage, true)
        val fab = home.binding.vAddPhoto
        fab.performClick()
        app.idle()
        assertEquals(2, fab.state)
        // Home has no permission at this point, so the tap starts Dexter's request, which deny()
        // answers.
        deny(home)
        assertEquals(1, fab.state)
        assertEquals(0f, fab.rotation, 0.1f)
        assertEquals(View.GONE, home.binding.toolsView.visibility)
        // With a plain denial no PermissionDialog is shown, only the button turning back.
        assertTrue(home.supportFragmentManager.fragments.none { it is PermissionDialog })
    }

    @Test
    fun addPhotoPermanentlyDeniedShowsThePermissionDialogThatOpensSettings() {
        val home = app.home()
        // No rationale after a denial is treated as a permanent denial, which brings up the
        // settings dialog.
        shadowOf(home.packageManager).setShouldShowRequestPermissionRationale(storage, false)
        val fab = home.binding.vAddPhoto
        fab.performClick()
        app.idle()
        deny(home)
        val dialog = home.supportFragmentManager.fragments.filterIsInstance<PermissionDialog>().single()
        assertEquals(View.GONE, home.binding.toolsView.visibility)
        dialog.requireView().findViewById<View>(R.id.vGoSetting)!!.performClick()
        app.idle()
        val settings = shadowOf(home).nextStartedActivity
        // Opens this app's details page in system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals(Uri.fromParts("package", context.packageName, null), settings.data)
        // Closing the dialog turns the button back
        assertEquals(1, fab.state)
    }

    /**
     * Two sections: "upgrade" with a pro card and gridCol 1, and "popular" with an anime card and
     * gridCol 2.
     */
    private val upgradeConfig = """{"services":[{"id":"upgrade","title":"Go pro","gridCol":"1","items":[{"id":"pro","title":"Pro","deepLink":"photoapp://premium"}]},""" +
        """{"id":"popular","title":"Popular","gridCol":"2","items":[{"id":"anime","title":"Anime","deepLink":"photoapp://anime-ai"}]}]}"""

    @Test
    fun upgradeUseCasesShowForFreeUsers() {
        serve("HOME_USECASES_CONFIG", upgradeConfig)
        // A free user sees the banner, both section titles and both cards.
        assertEquals(listOf("BannerModel", "SectionModel", "UseCaseModel", "SectionModel", "UseCaseModel"), kinds(app.home().binding.rcvHomeService))
    }

    @Test
    fun proUsersSeeNoUpgradeItemsNoBannerAndTheSettingsBadge() {
        // Only test code pays; the start after the purchase has been recorded shows the pro home
        BillingClient.testPurchases += Purchase("""{"orderId":"GPA.1","productId":"ixvelio_pro_yearly","purchaseToken":"t1","purchaseState":0}""", "s")
        // This first start records the purchase, and the restart below shows the pro Home.
        app.home()
        newProcess()
        serve("HOME_USECASES_CONFIG", upgradeConfig)
        val home = app.home()
        // For a pro user the upgrade section is dropped, along with the banner row.
        assertEquals(listOf("SectionModel", "UseCaseModel"), kinds(home.binding.rcvHomeService))
        assertNull(home.adBannerLayout)
        assertEquals(View.GONE, home.binding.ivProBadge.visibility)
        assertEquals(View.VISIBLE, home.binding.ivProBadgeSetting.visibility)
        home.binding.ivProBadgeSetting.performClick()
        assertEquals("home_pro_icon", shadowOf(home).nextStartedActivity.getStringExtra("source"))
    }

    @Test
    fun proIconCardOpensThePlansForFreeUsers() {
        val home = app.home()
        // restyle, the last card of the shipped config, carries the pro icon
        tap(home, home.binding.rcvHomeService, card(home.binding.rcvHomeService, 6))
        val plans = shadowOf(home).nextStartedActivity
        assertEquals(PremiumPlanActivity::class.java.name, plans.component!!.className)
    }

    @Test
    fun optionalUpdateDialogOnHomeThenTheTutorial() {
        serve("VERSION_CONFIG", """{"isForceUpdate":false,"isNewUpdate":true,"url":"https://example.org/app"}""")
        val home = app.home()
        val dialog = home.supportFragmentManager.fragments.filterIsInstance<CommonDialogFragment>().single()
        // The tutorial waits while the update dialog is open.
        assertNull("the tutorial waits for the update dialog", home.tutorialBinding)
        dialog.requireView().findViewById<View>(R.id.vPrimary)!!.performClick()
        val open = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("https://example.org/app", open.dataString)
        app.idle()
        // After the dialog closes and idle runs, the tutorial appears.
        assertNotNull("closing the dialog lets the tutorial come", home.tutorialBinding)
    }

    @Test
    fun oneTouchCellOpensRemoveObjectOnItsOneTouchTab() {
        shadowOf(context).grantPermissions(storage)
        val home = app.home()
        // Position 1 is the one_touch cell.
        tap(home, home.binding.rvServices, 1)
        val pick = shadowOf(home).nextStartedActivityForResult
        assertEquals("remove_object", pick.intent.getStringExtra(ImagePickerActivity.EXTRA_TYPE))
        // One touch reuses the remove_object picker, with a flag that carries through to the
        // service.
        assertTrue(pick.intent.getBooleanExtra("EXTRA_SHOULD_OPEN_ONE_TOUCH", false))
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putExtra("EXTRA_NEW_SERVICE", "remove_object").putExtra("EXTRA_SHOULD_OPEN_ONE_TOUCH", true))
        val service = shadowOf(home).nextStartedActivity
        assertEquals(RemoveObjectActivity::class.java.name, service.component!!.className)
        assertTrue(service.getBooleanExtra("EXTRA_SHOULD_OPEN_ONE_TOUCH", false))
    }

    @Test
    fun forcedUpdateHoldsHomeBehindItsDialog() {
        serve("VERSION_CONFIG", """{"isForceUpdate":true,"url":"https://example.org/app"}""")
        val home = app.home()
        val dialog = home.supportFragmentManager.fragments.filterIsInstance<CommonDialogFragment>().single()
        // The forced dialog cannot be dismissed and has no secondary button.
        assertFalse(dialog.isCancelable)
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.vSecondary)!!.visibility)
        dialog.requireView().findViewById<View>(R.id.vPrimary)!!.performClick()
        assertEquals("https://example.org/app", shadowOf(home).nextStartedActivity.dataString)
        app.idle()
        // The dialog stays and home goes no further
        assertTrue(dialog.isAdded)
        assertNull(home.tutorialBinding)
    }

    @Test
    fun backWithNoImagesFolderStillFinishes() {
        val home = app.home()
        // The folder is removed, so back must still finish Home with nothing to delete.
        File(FileStorage.getImagesFolder()).deleteRecursively()
        back(home)
        assertTrue(home.isFinishing)
    }

    // ---- helpers ----

    /** The remote value as the next fetch brings it (the splash fetches on each start). */
    private fun serve(key: String, value: String) {
        // Written as a default, so the value is in place before the splash reads remote config.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(key to value))
    }

    /**
     * For example, servicesConfig(listOf("editor")) gives homeTopBannerServices ["editor"] and,
     * with no tools passed, homeSelectorServices set to the first seven services.
     */
    private fun servicesConfig(home: List<String>, tools: List<String> = emptyList()): String {
        val all = listOf("remove_object", "one_touch", "remove_background", "enhance_image", "anime", "editor", "sky_wizard", "passport_maker", "restoration", "restyle")
        fun json(l: List<String>) = l.joinToString(",", "[", "]") { "\"$it\"" }
        return """{"availableServices":${json(all)},"homeTopBannerServices":${json(home)},"homeSelectorServices":${json(tools.ifEmpty { all.take(7) })},"savedSuccessPopupServices":${json(all)}}"""
    }

    /**
     * What a new process does: the repository parses its once-per-process configs again (the
     * services lists and SUBSCRIPTION_CONFIG are read once, then kept).
     */
    private fun newProcess() {
        // Both fields are static on the repository class, so null is passed as the receiver.
        val repo = RemoteConfigRepository::class.java
        // The marker a Kotlin lazy holds before it has computed its value.
        val uninitialized = Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null)
        // Each entry pairs a lazy field with the static method holding its body.
        for ((field, parse) in listOf("cachedServicesSelection\$delegate" to "cachedServicesSelection_delegate\$lambda\$0", "subscriptionConfig" to "subscriptionConfig\$lambda\$0")) {
            val lazy = repo.getDeclaredField(field).apply { isAccessible = true }.get(null)
            val body = repo.getDeclaredMethod(parse).apply { isAccessible = true }
            // A synchronized Kotlin lazy drops its initializer once it has a value, so the body is
            // put back before the value is cleared.
            lazy.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(lazy, { body.invoke(null) })
            // Clearing the value makes the next read parse the config again.
            lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, uninitialized)
        }
    }

    /** Starts the launcher (or what the system opens for a share), then Home under a controller the test drives. */
    private fun homeController(share: Intent? = null): ActivityController<HomeActivity> {
        // A share intent is given the class of the activity the manifest resolves it to. Without a
        // share, the package's launch intent is used.
        val launch = share?.setClassName(context, context.packageManager.resolveActivity(share, 0)!!.activityInfo.name)
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val splash: Activity = app.open(launch)
        // The splash starts Home, and that intent is built under a controller so the test can
        // pause and resume it.
        val intent = shadowOf(splash).nextStartedActivity
        // setup() takes Home through create, start and resume.
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        app.idle()
        return home
    }

    /** The back key, as the system delivers it. */
    private fun back(home: HomeActivity) {
        // Sends both down and up, as the system does, so code that acts on either sees the key.
        home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        app.idle(1)
    }

    /** The system's answer to Dexter's request: denied. */
    private fun deny(home: HomeActivity) {
        // Dexter runs its own activity to request the permission.
        val dexter: DexterActivity = app.next(home)
        val asked = shadowOf(dexter).lastRequestedPermission
        // Only the image permission may be requested.
        assertEquals(listOf(storage), asked.requestedPermissions.toList())
        // -1 is PERMISSION_DENIED for every permission that was asked.
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { -1 })
        app.idle()
    }

    private fun ids(rv: RecyclerView): List<String> {
        val adapter = rv.adapter as EpoxyControllerAdapter
        // Any row other than a grid cell or a sheet cell fails the test, so stray rows are caught.
        return (0 until adapter.itemCount).map { i ->
            when (val m = adapter.getModelAtPosition(i)) {
                is app.epoxy.ServiceViewModel_ -> m.service.id
                is app.epoxy.ServiceBottomSheetEpoxyModel_ -> m.service.id
                else -> error("not a service cell: $m")
            }
        }
    }

    private fun kinds(rv: RecyclerView): List<String> {
        val adapter = rv.adapter as EpoxyControllerAdapter
        // The Epoxy model class names, for example "BannerModel" or "UseCaseModel".
        return (0 until adapter.itemCount).map { adapter.getModelAtPosition(it).javaClass.simpleName }
    }

    /** Position of the n-th use-case card. */
    private fun card(rv: RecyclerView, n: Int): Int =
        kinds(rv).withIndex().filter { it.value == "UseCaseModel" }[n].index

    private fun spans(rv: RecyclerView): List<Int> {
        // Span sizes come from the grid's lookup, so they are checked without any layout.
        val lookup = (rv.layoutManager as GridLayoutManager).spanSizeLookup
        return (0 until rv.adapter!!.itemCount).map { lookup.getSpanSize(it) }
    }

    /** The row at position, once it is on screen. */
    private fun row(rv: RecyclerView, position: Int): View {
        // Scrolls first so the row gets a view holder. An off-screen row fails with its position
        // in the message.
        rv.scrollToPosition(position)
        app.idle(1)
        return rv.findViewHolderForAdapterPosition(position)?.itemView ?: error("row $position is not shown")
    }

    /** Taps the row at position, as a user would once it is on screen. */
    private fun tap(home: HomeActivity, rv: RecyclerView, position: Int) {
        row(rv, position).performClick()
        app.idle()
    }

    /**
     * The view's top-left x and y on screen, as a list that can be compared directly.
     */
    private fun onScreen(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }.toList()
}
