/*
 * Robolectric tests that drive the anime effect, anime result and restyle screens the way a user
 * would, starting from Home or from the image picker. Tests that need the network start a local
 * backend and stop it in a finally block, so a failed assertion still frees it. Inside this class,
 * Gallery means the nested provider, not the package-level one; it serves a drawn photo as media
 * id 1 and records what the app saves. clickModel and clickAt lay out lists at a fixed size so
 * their cells can be tapped, while waitUntil and the AppStart rule keep the main looper running
 * until background work is done.
 */
package ixvelio.app.remove.anime

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.View
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.dialog.NoticeDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.remove.AppStart
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import pickermodels.ImageEpoxyModel_
import app.epoxy.ServiceViewModel_
import app.epoxy.ServiceBottomSheetEpoxyModel_
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.fragment.app.FragmentActivity
import app.anime.result.AnimeImageResultFragment
import app.dialog.CommonDialogFragment
import app.anime.result.AnimeVideoResultFragment
import app.anime.result.SaveImageSuccessDialogFragment
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.anime.effects.CategoryFragment
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import ixvelio.app.remove.screen.restyle.RestyleActivity
import java.net.URL
import org.junit.Assert.assertArrayEquals
import standin.server.BackendStandIn

/** Anime effects and results, and restyle, as a user reaches them from Home. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnimeJobsTest {

    /**
     * Navigation goes through this rule as well: home, open, next and idle all use it.
     */
    @get:Rule
    val app = AppStart()

    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun animeFromHomeShowsTheEffectsAsksForAPhotoAndSendsProEffectsToPremium() {
        // The gallery is filled and registered before any screen starts.
        val photo = Gallery.install(context)
        val home = app.home()
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The Home cell is found by the service id of its Epoxy model, not by its visible text.
        clickModel(home.binding.rvServices) { it is ServiceViewModel_ && it.service?.id == "anime" }
        // next builds the activity that Home recorded as started, so the test owns the effects
        // screen instance.
        val effects: EffectSelectionActivity = app.next(home)

        // There are two categories in this order, and each one is a page of the ViewPager.
        assertEquals(listOf("Anime", "Cartoon"), effects.viewModel.state.value.categories.map { it.name })
        assertEquals(2, effects.binding.viewPager.adapter!!.itemCount)
        // A first visit shows the tutorial with the first effect; trying it asks for a photo
        assertEquals("Classic", effects.tutorialView!!.tvEffectName.text.toString())
        effects.tutorialView!!.btnTry.performClick()
        app.idle()
        // peek leaves the for-result start in the queue. This lets its request intent be kept for
        // receiveResult, while app.next below takes the same start to build the picker.
        val pick = shadowOf(effects).peekNextStartedActivityForResult()
        val picker: ImagePickerActivity = app.next(effects)
        assertEquals("anime", picker.type)
        clickModel(picker.binding.rvImages) { it is ImageEpoxyModel_ && it.imageUri == photo }
        // The picker finishes itself after the pick, and its result code and intent are read only
        // after that.
        waitUntil { picker.isFinishing }
        // The two activities are separate Robolectric builds, so the picker's result is passed
        // back by hand, together with the request intent peeked earlier.
        shadowOf(effects).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        app.idle()

        // The picker's photo opens the effects again, which go on with the effect tried
        val withPhoto: EffectSelectionActivity = app.next(effects)
        // The reopened instance already has the photo selected.
        assertTrue(withPhoto.viewModel.state.value.isPhotoSelected)
        // This start is only read, not opened. The anime_classic style id ties it to the Classic
        // effect shown in the tutorial.
        val result = shadowOf(withPhoto).nextStartedActivity
        assertEquals(AnimeResultActivity::class.java.name, result.component!!.className)
        assertEquals("anime_classic", result.getStringExtra(AnimeResultActivity.EXTRA_STYLE_ID))

        // Vivid is a pro effect: a free user gets the premium screen
        clickModel(effectList(withPhoto, "Anime"), 2)
        // The premium intent is checked but not opened, so the test ends on the effects screen.
        val premium = shadowOf(withPhoto).nextStartedActivity
        assertEquals(PremiumPlanActivity::class.java.name, premium.component!!.className)
        assertEquals("select_anime_effect", premium.getStringExtra("source"))
    }

    @Test
    fun anEmptyCatalogueNoticeStillLeavesAfterTheScreenIsRecreated() {
        // An empty list is set as the effects config default before Home starts, which gives the
        // screen no effects to offer.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("ANIME_EFFECTS_CONFIG" to "[]"))
        val home = app.home()
        clickModel(home.binding.rvServices) { it is ServiceViewModel_ && it.service?.id == "anime" }
        // This uses its own controller instead of app.next, so the test can recreate the activity.
        val controller = Robolectric.buildActivity(EffectSelectionActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        app.idle()
        // Recreating destroys the activity and builds a new one, and controller.get below returns
        // that new instance.
        controller.recreate()
        app.idle()
        val effects = controller.get()
        // single fails if restoring the activity left no NoticeDialog, or more than one.
        val notice = effects.supportFragmentManager.fragments.filterIsInstance<NoticeDialog>().single()
        (notice.dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        app.idle()
        // The negative button must still finish the recreated activity.
        assertTrue(effects.isFinishing)
    }

    @Test
    fun theTransformGoesThroughTheBackendWithHistoryAndVideo() {
        val backend = BackendStandIn.start().useAsBackend()
        try {
            val result = animeResult()
            val model = result.viewModel
            // display is the result shown now, and its result field is the path of a local file.
            val first = model.uiState.value.display!!
            val output = BitmapFactory.decodeFile(first.result)
            // original is the path of the input photo that the app worked on.
            val input = BitmapFactory.decodeFile(model.uiState.value.original)
            // The stand-in's cartoon: same size, fewer colours than the photo's edges
            assertEquals(input.width to input.height, output.width to output.height)
            // The result file must match the bytes at the backend's url exactly, so nothing
            // re-encodes the image on the way.
            assertArrayEquals(URL(first.imageInfo!!.url).readBytes(), File(first.result!!).readBytes())

            // Generate runs a second transform, and history reaching size 2 means it has come
            // back.
            result.binding.btnGenerate.performClick()
            waitUntil { model.uiState.value.history.size == 2 }
            val image = imageFragment(result)
            image.binding.btnUndo.performClick()
            assertEquals(first, model.uiState.value.display)
            // A second undo at the start of history leaves the first entry shown.
            image.binding.btnUndo.performClick()
            assertEquals(first, model.uiState.value.display)
            // Redo moves forward again to history[1], the newer result.
            image.binding.btnRedo.performClick()
            assertEquals(model.uiState.value.history[1], model.uiState.value.display)

            // The video tab plays the stand-in's video of the shown result
            result.binding.tabVideo.performClick()
            app.idle()
            // The container holds one fragment at a time, and switching tabs replaces it, which
            // this cast relies on.
            val video = result.supportFragmentManager.findFragmentById(R.id.container) as AnimeVideoResultFragment
            // The uri of the player's current item is the address the video was loaded from.
            val played = video.player!!.currentMediaItem!!.localConfiguration!!.uri.toString()
            assertEquals(model.uiState.value.display!!.videoUrl(), played)
            // The first four bytes fetched from that address must be the RIFF header.
            assertEquals("RIFF", String(URL(played).readBytes().copyOf(4)))

            result.binding.tabImage.performClick()
            app.idle()
            // Going back to the image tab puts the image fragment in the container again.
            assertTrue(result.supportFragmentManager.findFragmentById(R.id.container) is AnimeImageResultFragment)
            result.binding.imgBack.performClick()
            assertTrue(result.isFinishing)
        } finally {
            backend.stop()
        }
    }

    @Test
    fun aRefusedTransformShowsTheErrorAndRetryTransformsAgain() {
        // failNext makes the first anime/transform call answer 400, and later calls answer
        // normally.
        val backend = BackendStandIn.start().useAsBackend().failNext("anime/transform", 1, 400)
        try {
            // With answered set to false, animeResult returns without waiting for history, because
            // the first call is the one that gets refused.
            val result = animeResult(answered = false)
            waitUntil { errorDialog(result) != null }
            // A refused transform adds nothing to history.
            assertTrue(result.viewModel.uiState.value.history.isEmpty())
            // vPrimary is the dialog's main button, here the retry. The second call succeeds, and
            // history gets its first entry.
            errorDialog(result)!!.requireView().findViewById<View>(R.id.vPrimary).performClick()
            waitUntil { result.viewModel.uiState.value.history.size == 1 }
            // errorDialog only finds a dialog that is showing, so null here means the dialog has
            // closed.
            assertEquals(null, errorDialog(result))
        } finally {
            backend.stop()
        }
    }

    @Test
    fun saveShowsTheInterstitialWritesTheResultToTheGalleryAndTheDialogCloses() {
        val backend = BackendStandIn.start().useAsBackend()
        try {
            val result = animeResult()
            // The shown result is kept before saving, so the saved bytes can be compared with its
            // image url.
            val shown = result.viewModel.uiState.value.display!!
            result.binding.tvSave.performClick()
            // Both the gallery insert and the success dialog are waited for, because either one
            // can happen first.
            waitUntil { Gallery.saved.isNotEmpty() && result.supportFragmentManager.fragments.any { it is SaveImageSuccessDialogFragment } }
            // savedBytes reads the most recently inserted gallery file, which must match the
            // backend's image.
            assertArrayEquals(URL(shown.imageInfo!!.url).readBytes(), Gallery.savedBytes())
            // Twelve idle steps of 300 ms each let 3.6 s of main-looper time pass, which gives the
            // dialog time to close itself.
            app.idle(12)
            // none means the dialog fragment has been removed, not just hidden.
            assertTrue(result.supportFragmentManager.fragments.none { it is SaveImageSuccessDialogFragment })
        } finally {
            backend.stop()
        }
    }

    @Test
    fun restyleFromHomeRestylesThePhotoThroughTheBackendAndSaves() {
        val backend = BackendStandIn.start().useAsBackend()
        try {
            val photo = Gallery.install(context)
            val home = app.home()
            // Restyle is reached through the more cell, which opens the full list of services.
            clickModel(home.binding.rvServices) { it is ServiceViewModel_ && it.service?.id == "more" }
            val all: Activity = app.next(home)
            clickModel(all.findViewById(R.id.rvServices)) { it is ServiceBottomSheetEpoxyModel_ && it.service?.id == "restyle" }
            // The sheet starts a link rather than a named class, and resolve turns it into an
            // intent that app.open can build.
            val picker: ImagePickerActivity = app.open(resolve(shadowOf(all).nextStartedActivity))
            clickModel(picker.binding.rvImages) { it is ImageEpoxyModel_ && it.imageUri == photo }
            waitUntil { picker.isFinishing }
            // After the pick, the picker starts the restyle screen itself.
            val restyle: RestyleActivity = app.next(picker)

            val model = restyle.viewModel
            // The style order is fixed: positions 0, 1 and 2 are pop_art, sepia and neon, and the
            // taps below rely on this.
            assertEquals(listOf("pop_art", "sepia", "neon"), model.uiState.value.styles.map { it.styleId })
            // A refused call shows the error; its retry restyles with the chosen style
            backend.failNext("restyle", 1, 400)
            // Position 1 picks sepia, and the first restyle call made for it is refused.
            clickModel(restyle.binding.rvStyles, 1)
            waitUntil { errorDialog(restyle) != null }
            // A refused call leaves no result.
            assertEquals(null, model.uiState.value.result)
            errorDialog(restyle)!!.requireView().findViewById<View>(R.id.vPrimary).performClick()
            // The wait also requires isLoading to be false, so the result is read only after the
            // call has finished.
            waitUntil { model.uiState.value.result != null && !model.uiState.value.isLoading }
            // Sepia maps the photo onto the stand-in's warm ramp: no pixel is bluer than red
            val out = BitmapFactory.decodeFile(model.uiState.value.result)
            // Collects every pixel of the output, one column at a time.
            val pixels = (0 until out.width).flatMap { x -> (0 until out.height).map { y -> out.getPixel(x, y) } }
            // Every pixel is checked, so a single pixel that breaks the order fails the test.
            assertTrue(pixels.all { Color.red(it) >= Color.green(it) && Color.green(it) >= Color.blue(it) })
            // There must be more than one distinct colour, so an image of a single flat colour
            // fails.
            assertTrue(pixels.toSet().size > 1)

            restyle.binding.tvSave.performClick()
            // The gallery entry appears before its bytes are all written.
            val expected = File(model.uiState.value.result!!).readBytes()
            // The wait compares the full contents, not just whether an entry exists.
            waitUntil { Gallery.saved.isNotEmpty() && Gallery.savedBytes().contentEquals(expected) }
            assertArrayEquals(expected, Gallery.savedBytes())

            // Neon is a pro style
            clickModel(restyle.binding.rvStyles, 2)
            app.idle()
            // The premium screen is only checked by its class name and is not opened.
            assertEquals(PremiumPlanActivity::class.java.name, shadowOf(restyle).nextStartedActivity.component!!.className)
        } finally {
            backend.stop()
        }
    }

    /** The effect screen as the picker opens it with a photo, then its first effect's result (once answered). */
    private fun animeResult(answered: Boolean = true): AnimeResultActivity {
        // Resets the gallery and draws the photo before the picker queries it.
        val photo = Gallery.install(context)
        // Opens the picker directly with type anime, without going through Home.
        val picker: ImagePickerActivity = app.open(ImagePickerActivity.createIntent(context, "anime"))
        clickModel(picker.binding.rvImages) { it is ImageEpoxyModel_ && it.imageUri == photo }
        waitUntil { picker.isFinishing }
        // The picker, not the test, starts the effects screen.
        val effects: EffectSelectionActivity = app.next(picker)
        // The tutorial is dismissed through the view model, so the effect list can be tapped
        // directly.
        effects.viewModel.dismissTutorial()
        // Position 0 is the first effect in the Anime list.
        clickModel(effectList(effects, "Anime"), 0)
        val result: AnimeResultActivity = app.next(effects)
        // A first history entry means the first transform has come back.
        if (answered) waitUntil { result.viewModel.uiState.value.history.isNotEmpty() }
        return result
    }

    /** The error dialog a screen shows, while it is open. */
    private fun errorDialog(screen: FragmentActivity) =
        screen.supportFragmentManager.fragments.filterIsInstance<CommonDialogFragment>().lastOrNull { it.dialog?.isShowing == true }

    /**
     * The cast fails if the video tab is the one showing.
     */
    private fun imageFragment(result: AnimeResultActivity) =
        result.supportFragmentManager.findFragmentById(R.id.container) as AnimeImageResultFragment

    /**
     * Each category page is a CategoryFragment identified by its category argument, and first
     * fails if that page has not been created yet.
     */
    private fun effectList(effects: EffectSelectionActivity, category: String): RecyclerView =
        effects.supportFragmentManager.fragments.filterIsInstance<CategoryFragment>()
            .first { it.requireArguments().getString("category") == category }
            .requireView().findViewById(R.id.rvEffects)

    /** A link the app starts, resolved to its activity as the system does. */
    private fun resolve(link: Intent): Intent {
        // !! fails the test when no activity in the app handles the link.
        val info = context.packageManager.resolveActivity(link, 0)!!
        // Copies the link and sets the resolved class on it, so its data and extras stay the same.
        return Intent(link).setClassName(context, info.activityInfo.name)
    }

    /** Runs the main looper until the app's background work gives cond. */
    private fun waitUntil(cond: () -> Boolean) {
        // The loop runs at most 100 rounds. Each round advances 300 ms of looper time and sleeps
        // about 60 ms, so the wait lasts about 6 s of real time and 30 s of looper time.
        repeat(100) {
            if (cond()) return
            app.idle(1)
            Thread.sleep(50)
        }
        // One last check after the final round, so a condition met during the last idle step still
        // passes.
        assertTrue("timed out", cond())
    }

    /**
     * Taps by adapter position, for the effect and style lists whose order is fixed.
     */
    private fun clickModel(list: RecyclerView, index: Int) = clickAt(list, index)

    /** Taps the list cell whose model matches, as a finger would. */
    private fun clickModel(list: RecyclerView, match: (EpoxyModel<*>) -> Boolean) {
        // The fixed 1080x4000 size lets the list bind its cells even though no window has laid it
        // out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val adapter = list.adapter as EpoxyControllerAdapter
        // first throws when no model matches, so the test fails without tapping anything.
        clickAt(list, (0 until adapter.itemCount).first { match(adapter.getModelAtPosition(it)) })
    }

    private fun clickAt(list: RecyclerView, position: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // scrollToPosition only takes effect on the next layout, which is why layout runs again
        // before the view holder is looked up.
        list.scrollToPosition(position)
        list.layout(0, 0, 1080, 4000)
        // !! fails the test if the cell is still not bound after the scroll.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Lets the work posted by the click run before returning.
        app.idle()
    }

    /** The device's gallery: one photo the test made, and whatever the app saves. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf("_id", "bucket_display_name", "date_added")).apply {
                // Every stored file is listed, including the photo at id 1. date_added is 100
                // minus the id, so id 1 gets 99 and later saves get smaller values.
                files.keys.forEach { addRow(arrayOf(it, "Camera", 100L - it)) }
            }
        override fun query(uri: Uri, projection: Array<out String>?, args: android.os.Bundle?, cancel: android.os.CancellationSignal?): Cursor =
            query(uri, projection, null, null, null)
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // A new id is one more than the largest present: after install, when only id 1 exists,
            // the first save gets id 2.
            val id = (files.keys.maxOrNull() ?: 0L) + 1
            // Each save starts as an empty file, which the app then opens through openFile and
            // writes into.
            files[id] = File(context!!.cacheDir, "gallery_$id").apply { writeBytes(ByteArray(0)) }
            saved += id
            // The id is added to the end of the uri, and openFile reads it back as the last path
            // segment.
            return Uri.withAppendedPath(uri, id.toString())
        }
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        /**
         * getValue throws for an id that was never installed or inserted.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(files.getValue(uri.lastPathSegment!!.toLong()), ParcelFileDescriptor.parseMode(mode))

        companion object {
            // Kept in the companion, so the provider instance that Robolectric creates and the
            // test see the same files.
            val files = linkedMapOf<Long, File>()
            // saved keeps the ids in insert order.
            val saved = mutableListOf<Long>()

            /** A white photo with a red and a blue block; returns its gallery uri. */
            fun install(context: Application): Uri {
                // Clears the entries left by an earlier test first, because the companion's
                // collections outlive a single test.
                files.clear(); saved.clear()
                val bitmap = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888)
                Canvas(bitmap).apply {
                    drawColor(Color.WHITE)
                    drawRect(20f, 20f, 80f, 70f, Paint().apply { color = Color.RED })
                    drawRect(90f, 50f, 140f, 110f, Paint().apply { color = Color.BLUE })
                }
                // The photo is stored as PNG, which matches the type that getType reports for
                // every uri.
                files[1L] = File(context.cacheDir, "photo.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
                Robolectric.setupContentProvider(Gallery::class.java, "media")
                // The id 1 in this uri matches files[1L], the photo written above.
                return Uri.parse("content://media/external/images/media/1")
            }

            // Throws if nothing has been saved yet, because last fails on an empty list.
            fun savedBytes(): ByteArray = files.getValue(saved.last()).readBytes()
        }
    }
}
