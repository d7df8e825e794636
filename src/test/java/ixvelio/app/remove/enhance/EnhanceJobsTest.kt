/*
 * Drives the enhance feature end to end under Robolectric and checks what the user sees. Each test
 * reaches EnhanceImageActivity in one of two ways: through Home, the service grid and the picker
 * (openFromHome), or by preparing the processed bitmap and starting the screen itself
 * (openDirect). It then waits in enhanced() for the enhance call to answer. setUp gives every test
 * a fresh backend and a newly drawn gallery photo, and tearDown stops the backend and turns ads
 * back on. Assertions read the view model's StateFlows, the pixel sizes of the files those flows
 * point to, the shown fragments, and the activities Robolectric records as started. A purchase is
 * simulated by writing PRO_USER to DataStore before the plans screen's OK result is handed back.
 */
package ixvelio.app.remove.enhance

import ixvelio.app.remove.Gallery
import android.app.Activity
import ads.AdsManager
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Handler
import android.os.ParcelFileDescriptor
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.dialog.ActionSelectDialog
import app.dialog.CommonDialogFragment
import app.dialog.LoadingDialog
import app.state.LoadingState
import app.dialog.TierSelectionDialogFragment
import app.epoxy.ServiceViewModel_
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyRecyclerView
import databinding.DownloadEnhanceBinding
import databinding.LoadingDialogBinding
import ixvelio.app.remove.AppStart
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import java.io.File
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import models.AdditionalFaceEpoxyModel_
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import pickermodels.ImageEpoxyModel_
import premium.dataStore
import standin.server.BackendStandIn
import util.BitmapHandler

/** Enhance, from Home: the service cell, the picker, and the enhance screen's controls. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EnhanceJobsTest {

    /**
     * Starts the app for each test. The helpers below use its home, open, next, idle and until
     * calls to reach screens and let queued work run.
     */
    @get:Rule
    val app = AppStart()

    /**
     * Set in setUp and stopped in tearDown, so each test has its own backend and its own queued
     * failures.
     */
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        // The backend must be running before any screen opens, because openDirect and openFromHome
        // trigger an enhance call at once.
        backend = BackendStandIn.start().useAsBackend()
        // Every test gets a newly drawn photo, and Gallery starts with no saved images, so the
        // job4 checks on Gallery.saved count only that test's saves.
        Gallery.reset(photo())
        Robolectric.setupContentProvider(Gallery::class.java, "media")
    }

    @After
    fun tearDown() {
        backend.stop()
        // The ads flag is a static field, so a test that turned it off (job1_unwatchedAd...) must
        // not leave it off for the next test.
        setAdsReady(true)
    }

    /**
     * The slider's "after" image as a file path, or null while nothing has been enhanced or after
     * a failed call.
     */
    private fun slider(screen: EnhanceImageActivity) = (screen.viewModel.sliderImageFlow as StateFlow<String?>).value

    /** Until the enhance call answered: a result on the slider, or the retry button. */
    private fun enhanced(screen: EnhanceImageActivity) = app.until {
        // Both outcomes end the wait: a path on the slider for success, or a visible retry button
        // for a failed call. This lets job5 use the same wait as the success cases.
        !screen.viewModel.isEnhancing.value && (slider(screen) != null || screen.binding.btnRetry.visibility == View.VISIBLE)
    }

    @Test
    fun job1_picksFromHomeAndShowsTheEnhancedImageOnTheSlider() {
        val screen = openFromHome()
        val vm = screen.viewModel
        // The picked image after processing, which is what gets uploaded. Its size is the baseline
        // for the zoom checks.
        val before = (vm.beforeImageFlow as StateFlow<String?>).value!!
        val after = (vm.sliderImageFlow as StateFlow<String?>).value!!
        // For example, a 160x120 upload must come back as 320x240 at the default 2x.
        val upload = size(before)
        // The backend enhanced the upload 2x; the slider compares it with the picked image.
        assertEquals(upload.first * 2, size(after).first)
        assertEquals(upload.second * 2, size(after).second)
        // The block view covers the screen only while work is running, so GONE means the controls
        // are usable again.
        assertEquals(View.GONE, screen.binding.blockView.visibility)
        // The rewarded ad was watched: no "must watch" dialog.
        assertNull(dialog(screen))
        // Both pictures show at the slider's size, split at the divider in the middle; a drag
        // moves the divider and the split.
        val pad = screen.binding.vSnapPad
        // Before any drag the divider sits at half the pad width, for example 400 on an 800-pixel
        // pad.
        assertEquals(pad.width / 2, split(screen))
        val y = pad.height / 2f
        // Press at the middle, drag to a quarter and lift there. On an 800-pixel pad the divider
        // should end at 200 and the after image should be clipped from 200.
        listOf(MotionEvent.ACTION_DOWN to pad.width / 2f, MotionEvent.ACTION_MOVE to pad.width / 4f, MotionEvent.ACTION_UP to pad.width / 4f)
            .forEach { (action, x) -> MotionEvent.obtain(0, 0, action, x, y, 0).also { pad.dispatchTouchEvent(it); it.recycle() } }
        // Lets the touch handling and the layout pass run before the divider's translation is
        // read.
        app.idle()
        assertEquals(pad.width / 4, split(screen))
    }

    @Test
    fun job1_uploadProgressShowsInTheLoadingDialog() {
        val screen = openDirect()
        // Sets the loading state on the view model directly, without a real upload. This checks
        // only how the dialog renders a percentage.
        screen.viewModel.loadingState.value = LoadingState.ProgressLoading(42)
        app.idle()
        val loading = screen.supportFragmentManager.findFragmentByTag("LoadingDialogFragment") as LoadingDialog
        assertEquals("Uploading… 42%", (loading.binding.value as LoadingDialogBinding).vContent.text.toString())
        // Back to Idle must remove the dialog fragment entirely, not just hide it.
        screen.viewModel.loadingState.value = LoadingState.Idle.INSTANCE
        app.idle()
        assertNull(screen.supportFragmentManager.findFragmentByTag("LoadingDialogFragment"))
    }

    @Test
    fun job1_unwatchedAdAsksToWatchAgainOrCancel() {
        // With ads off, no rewarded ad can be shown, so the screen asks the user to watch again or
        // cancel.
        val screen = openDirect(adsReady = false)
        val ask = dialog(screen)!!
        // Watch again while there is still no ad: asked again; then cancel leaves the screen.
        ask.primaryAction!!.onClick(ask.dialog)
        // Waits for a different dialog instance (!==), so the first dialog still being found is
        // not mistaken for the second ask.
        app.until { dialog(screen).let { it != null && it !== ask } }
        val again = dialog(screen)
        assertNotNull(again)
        again!!.secondaryAction!!.onClick(again.dialog)
        // The secondary action closes the screen rather than only the dialog.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun job1_aRewardReportedAfterTheCloseCountsAndASkippedAdEndsUnrewarded() {
        app.home()
        val sdk = com.ironsource.mediationsdk.IronSource::class.java
        // The SDK's static main-thread handler, reached by reflection so the test can clear what
        // is queued on it.
        val main = sdk.getDeclaredField("MAIN").apply { isAccessible = true }.get(null) as Handler
        val info = AdInfo("rewarded_video")
        // The ad shows; the test plays the SDK's callbacks, which may come in either order
        fun show(vararg calls: LevelPlayRewardedVideoListener.() -> Unit): Boolean? {
            var earned: Boolean? = null
            // Main.immediate runs the coroutine at once on the test's main thread, so
            // showRewardedAd has started before the queue is cleared. earned stays null if the
            // call has not returned by the time show() reads it.
            CoroutineScope(Dispatchers.Main.immediate).launch { earned = AdsManager.showRewardedAd("RV_Generate_Enhance") }
            // Drops anything the SDK queued, so only the callbacks played next reach the listener,
            // in the order the test gives.
            main.removeCallbacksAndMessages(null)
            val listener = sdk.getDeclaredField("rewardedListener").apply { isAccessible = true }.get(null) as LevelPlayRewardedVideoListener
            // Calls each callback on the listener in the order passed, then idles so the suspended
            // showRewardedAd can resume and set earned.
            calls.forEach { listener.it() }
            app.idle()
            return earned
        }
        // The close arrives before the reward, and the call must still answer true.
        assertEquals(true, show({ onAdClosed(info) }, { onAdRewarded(Placement("RV_Generate_Enhance"), info) }))
        // Closed without a reward
        assertEquals(false, show({ onAdClosed(info) }))
    }

    @Test
    fun job2_optionsFacesAndTheLockedFaceBanner() {
        val screen = openDirect()
        val vm = screen.viewModel
        // The faces found on the picked photo, each with an enabled flag that gates whether the
        // user may open it.
        val faces = vm.uiState.value.faces
        // Two faces were found; a free user may open the first only.
        assertEquals(listOf(true, false), faces.map { it.enabled })
        val option1 = (vm.sliderImageFlow as StateFlow<String?>).value
        // Switching to the third option (selectedModel 2) must load a different result onto the
        // slider.
        screen.binding.tvResult3.performClick()
        app.idle()
        assertEquals(2, vm.selectedModel)
        assertNotEquals(option1, (vm.sliderImageFlow as StateFlow<String?>).value)

        val rv: EpoxyRecyclerView = screen.binding.rvFace
        val adapter = rv.adapter as EpoxyControllerAdapter
        // Keeps only the positions whose model is a face cell with a faceId that is present and
        // not -1000. Other rows and face models without such an id are left out.
        val items = (0 until adapter.itemCount).filter { (adapter.getModelAtPosition(it) as? AdditionalFaceEpoxyModel_)?.faceId ?: -1000 != -1000 }
        val open = items.first { (adapter.getModelAtPosition(it) as AdditionalFaceEpoxyModel_).enabled }
        rv.findViewHolderForAdapterPosition(open)!!.itemView.performClick()
        // The before image switches to the first face's file once the tap has been handled.
        app.until { (vm.beforeImageFlow as StateFlow<String?>).value == faces[0].face }
        // The face is shown before and after, cut from the enhanced result, on the whole slider.
        assertEquals(faces[0].face, (vm.beforeImageFlow as StateFlow<String?>).value)
        // For a face, the slider again spans the whole pad with the divider at half width.
        assertEquals(screen.binding.vSnapPad.width / 2, split(screen))
        val locked = items.first { !(adapter.getModelAtPosition(it) as AdditionalFaceEpoxyModel_).enabled }
        // Tapping a disabled face shows the unlock banner instead of opening the face.
        rv.findViewHolderForAdapterPosition(locked)!!.itemView.performClick()
        assertEquals(View.VISIBLE, screen.binding.vUnlockPro.visibility)
        screen.binding.vUnlockPro.performClick()
        assertEquals(View.GONE, screen.binding.vUnlockPro.visibility)
        // The plans are started for a result, and the source extra says which entry point asked.
        val plans = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(PremiumPlanActivity::class.java.name, plans.component!!.className)
        assertEquals("image_enhance_more_face_detected", plans.getStringExtra("source"))
        // Bought: the plans answer OK and the image is enhanced again with every face open.
        setPro()
        shadowOf(screen).receiveResult(plans, Activity.RESULT_OK, Intent().putExtra("source", "image_enhance_more_face_detected"))
        // Once pro, every face is enabled and enhancing runs again. enhanced() waits for that call
        // before the face count is checked.
        app.until { vm.uiState.value.faces.all { it.enabled } }
        enhanced(screen)
        assertEquals(2, vm.uiState.value.faces.size)
    }

    @Test
    fun job3_zoom4xIsForProWhile2xStays() {
        val screen = openDirect()
        val vm = screen.viewModel
        val upload = size((vm.beforeImageFlow as StateFlow<String?>).value!!)
        // 4x is a pro option, so a free user's tap opens the plans with source
        // select_enhance_quality instead of enhancing.
        screen.binding.tvPreset4X.performClick()
        app.idle()
        val premium = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(PremiumPlanActivity::class.java.name, premium.component!!.className)
        assertEquals("select_enhance_quality", premium.getStringExtra("source"))
        // Bought: the plans answer OK and the action button enhances at 4x.
        setPro()
        shadowOf(screen).receiveResult(premium, Activity.RESULT_OK, Intent().putExtra("source", "select_enhance_quality"))
        // Waits for the 4x result, for example 640 wide for a 160-wide upload.
        app.until { size((vm.sliderImageFlow as StateFlow<String?>).value!!).first == upload.first * 4 }
        enhanced(screen)
        assertEquals(upload.first * 4, size((vm.sliderImageFlow as StateFlow<String?>).value!!).first)
        // 2x stays open to every user, so switching back re-enhances without the plans, here to
        // 320 wide.
        screen.binding.tvPreset2X.performClick()
        enhanced(screen)
        assertEquals(upload.first * 2, size((vm.sliderImageFlow as StateFlow<String?>).value!!).first)
    }

    @Test
    fun job4_freeSaveWritesTheFullSizeDownloadToTheGallery() {
        val screen = openDirect()
        val upload = size((screen.viewModel.beforeImageFlow as StateFlow<String?>).value!!)
        // Save first opens the tier dialog, whose binding tier() reads.
        screen.binding.tvSave.performClick()
        app.idle()
        tier(screen).vFree.performClick()
        // The save dialog appears only after the download has been written, so it marks the end of
        // the save.
        app.until { screen.saveImageDialog != null }
        // single() also checks that exactly one file was written.
        val saved = Gallery.saved.single()
        // The saved file is the full 2x result, not the slider's preview.
        assertEquals(upload.first * 2, size(saved.path).first)
        // The free save counter goes from 0 to 1.
        assertEquals(1, prefs().getInt("SAVED_ENHANCE_IMAGE_COUNT", 0))
        assertNotNull(screen.saveImageDialog)
        // After a save, leaving the screen needs no confirmation.
        assertFalse(screen.viewModel.shouldConfirmBack)
    }

    @Test
    fun job4_proChoiceInTheTierDialogOpensThePremiumScreen() {
        val screen = openDirect()
        screen.binding.tvSave.performClick()
        app.idle()
        // Choosing pro opens the plans, and nothing is saved until the plans answer OK.
        tier(screen).vPro.performClick()
        app.idle()
        val intent = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(PremiumPlanActivity::class.java.name, intent.component!!.className)
        assertTrue(Gallery.saved.isEmpty())
        // Bought: the plans answer OK and the full-size image is downloaded and saved.
        setPro()
        shadowOf(screen).receiveResult(intent, Activity.RESULT_OK, Intent().putExtra("source", "select_enhance_download_popup"))
        app.until { screen.saveImageDialog != null }
        // After the purchase exactly one image is saved.
        assertEquals(1, Gallery.saved.size)
    }

    @Test
    fun job5_retryAfterAnApiErrorThenBackWithConfirm() {
        // Makes the next enhance call answer 400, so openDirect's first enhance fails and
        // enhanced() stops at the retry button.
        backend.failNext("enhance", 1, 400)
        val screen = openDirect()
        // The first enhance call failed: retry is offered, nothing is on the slider.
        assertEquals(View.VISIBLE, screen.binding.btnRetry.visibility)
        assertNull((screen.viewModel.sliderImageFlow as StateFlow<String?>).value)
        // The error dialog's Retry closes it and enhances again.
        val error = dialog(screen)!!
        error.primaryAction!!.onClick(error.dialog)
        // Lets the retry start before the dialog check and the wait for the new result.
        app.idle()
        assertNull(dialog(screen))
        enhanced(screen)
        assertNotNull((screen.viewModel.sliderImageFlow as StateFlow<String?>).value)
        assertEquals(View.GONE, screen.binding.btnRetry.visibility)
        // Tutorial after the first result.
        assertTrue(prefs().getBoolean("SHOWN_ENHANCE_MODELS_TUTORIAL", false))
        // An unsaved result asks before leaving.
        screen.binding.imgBack.performClick()
        app.idle()
        // The screen must still be open, because the back tap asks first when a result is unsaved.
        assertFalse(screen.isFinishing)
    }

    /** Checks that the slider shows both pictures at its size, the after one from the divider on; the divider's x. */
    private fun split(screen: EnhanceImageActivity): Int {
        // The pad holds both image views and the divider, looked up by their ids.
        val pad = screen.binding.vSnapPad
        val before = pad.findViewById<ImageView>(R.id.before_image_view_id)
        val after = pad.findViewById<ImageView>(R.id.after_image_view_id)
        // Glide sets the pictures off the main thread.
        app.until { before.drawable != null && after.drawable != null }
        // A zero width would let the equality checks below pass without anything being laid out.
        assertTrue(pad.width > 0)
        assertEquals(pad.width, before.width)
        assertEquals(pad.width, after.width)
        val divider = pad.findViewById<View>(R.id.seekbarDivider).translationX.toInt()
        // The after image is clipped from the divider's x, so the part left of the divider shows
        // the before image.
        assertEquals(divider, after.clipBounds.left)
        return divider
    }

    /**
     * The app's shared preferences file that holds the tutorial flag and the save counter.
     */
    private fun prefs() = IxveLioApplication.instance().getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    private fun size(path: String): Pair<Int, Int> {
        // inJustDecodeBounds reads only the image header, so no bitmap is allocated. If the file
        // cannot be decoded, BitmapFactory leaves the size as -1.
        val o = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, o)
        return o.outWidth to o.outHeight
    }

    private fun dialog(screen: EnhanceImageActivity): CommonDialogFragment? =
        screen.supportFragmentManager.fragments.filterIsInstance<CommonDialogFragment>().lastOrNull { it.dialog?.isShowing == true }

    private fun tier(screen: EnhanceImageActivity): DownloadEnhanceBinding =
        (screen.supportFragmentManager.findFragmentByTag("DownloadEnhanceImageFragment") as TierSelectionDialogFragment)
            .`binding$delegate`.value as DownloadEnhanceBinding

    /** Whether the ads SDK stand-in has an ad to show (test-only switch). */
    private fun setAdsReady(ready: Boolean) {
        // A static field on the SDK class, so null is passed as the receiver.
        val f = com.ironsource.mediationsdk.IronSource::class.java.getDeclaredField("initialized")
        f.isAccessible = true
        f.setBoolean(null, ready)
    }

    /** Test-only: the user has paid. */
    private fun setPro() = runBlocking<Unit> {
        // runBlocking waits for the DataStore write to finish, so the purchase is stored before
        // any result is delivered.
        ApplicationProvider.getApplicationContext<android.app.Application>().dataStore.edit {
            it[booleanPreferencesKey("PRO_USER")] = true
        }
    }

    /** Home -> enhance cell -> picker -> the test's photo -> free mode -> enhance screen. */
    private fun openFromHome(): EnhanceImageActivity {
        // With the permission granted, the enhance cell goes on to the picker instead of stopping
        // at a request.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        val home = app.home()
        val grid = home.binding.rvServices
        val cells = grid.adapter as EpoxyControllerAdapter
        // Finds the enhance cell by its service id rather than by position, so reordering the
        // grid's config does not break the lookup.
        val cell = (0 until cells.itemCount).first {
            (cells.getModelAtPosition(it) as? ServiceViewModel_)?.service?.id == "enhance_image"
        }
        grid.findViewHolderForAdapterPosition(cell)!!.itemView.performClick()
        app.idle()
        var next: Activity = app.next(home)
        if (next !is ImagePickerActivity) next = app.next(home) // the permission check came first
        val picker = next as ImagePickerActivity
        val rv = picker.binding.rvImages
        val images = rv.adapter as EpoxyControllerAdapter
        // The gallery's photo, not one of the suggested samples.
        val item = (0 until images.itemCount).first { (images.getModelAtPosition(it) as? ImageEpoxyModel_)?.imageUri?.scheme == "content" }
        // Scrolls first so the row is laid out and has a view holder to tap.
        rv.scrollToPosition(item)
        app.idle()
        rv.findViewHolderForAdapterPosition(item)!!.itemView.performClick()
        app.idle()
        val choice = picker.supportFragmentManager.findFragmentByTag("ActionSelectDialog") as ActionSelectDialog
        // The free option closes the picker with its result.
        choice.getBinding().layoutFree.performClick()
        app.until { picker.isFinishing }
        // Robolectric does not route the picker's result to Home on its own, so the result code
        // and intent are handed to Home's pending request here.
        val started = shadowOf(home).nextStartedActivityForResult
        shadowOf(home).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        app.idle()
        // Home then opens the enhance screen, and the helper waits for its first enhance to
        // answer.
        val screen: EnhanceImageActivity = app.next(home)
        enhanced(screen)
        return screen
    }

    /** The app started from its launcher, then the enhance screen as the picker opens it. */
    private fun openDirect(adsReady: Boolean = true): EnhanceImageActivity {
        app.home()
        // Set after Home has opened and before the enhance screen starts, so only the enhance
        // screen sees the chosen ads state.
        setAdsReady(adsReady)
        val handler: BitmapHandler = GlobalContext.get().get()
        // Writes the processed bitmap to the handler's output file, as the picker would. The
        // assert stops the test early if that step fails.
        assertTrue(handler.initProcessBitmap(Uri.fromFile(Gallery.photo!!), 1200, handler.outputFile()))
        val intent = Intent(ApplicationProvider.getApplicationContext(), EnhanceImageActivity::class.java)
            .putExtra("ARG_IS_SAMPLE_IMAGE", false)
            .putExtra("ARG_PICKER_IS_CLOSED", true)
        val screen: EnhanceImageActivity = app.open(intent)
        enhanced(screen)
        return screen
    }

    /** A grey photo with two skin-coloured faces on it. */
    private fun photo(): File {
        // 160x120 keeps uploads small. The two circles are the faces job2 expects, at (40,50) with
        // radius 20 and at (120,60) with radius 18.
        val bitmap = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888)
        val c = Canvas(bitmap)
        c.drawColor(Color.rgb(90, 90, 90))
        val p = Paint().apply { color = Color.rgb(230, 180, 150) }
        c.drawCircle(40f, 50f, 20f, p)
        c.drawCircle(120f, 60f, 18f, p)
        val file = File.createTempFile("photo", ".png")
        // PNG is lossless, so the colours reach the app unchanged.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
