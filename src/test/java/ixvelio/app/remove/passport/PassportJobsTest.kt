/*
 * Drives the passport photo maker end to end under Robolectric with native graphics drawing. Each
 * test goes from Home to the all-services screen, follows the passport cell's link into the image
 * picker, and hands back a synthetic camera photo. It then waits on ProfilePhotoActivity until
 * either the backend's cut-out or the retry layout shows. Saving and sharing both pass through the
 * tier dialog's free choice before a file lands in Gallery.saved. Pixel checks compare the saved
 * bitmap with what the screen's own photo card draws, so output and preview must agree.
 */
package ixvelio.app.remove.passport

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dialog.TierSelectionDialogFragment
import app.epoxy.ServiceBottomSheetEpoxyModel_
import app.epoxy.ServiceViewModel_
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.remove.AppStart
import ixvelio.app.remove.Gallery
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoActivity
import ixvelio.app.remove.screen.profilephoto.RatioEpoxyModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import pickermodels.CameraEpoxyModel_
import pickermodels.EmptyImageEpoxyModel_
import standin.server.BackendStandIn

/**
 * The passport photo maker from the start: Home, MORE, the passport cell, a photo taken with the
 * picker's camera tile; the backend stand-in cuts the person out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PassportJobsTest {

    @get:Rule
    val app = AppStart()

    /**
     * A field initializer, so JUnit creates a fresh backend with each test instance before the
     * rule's setup runs.
     */
    private val backend = BackendStandIn.start().useAsBackend()

    /**
     * Runs after every test, so no backend outlives the test that started it.
     */
    @After
    fun stopBackend() = backend.stop()

    @Test
    fun cutOutIsSavedOnTheChosenColour() {
        // The helper returns once either outcome shows, so GONE here proves the cut-out arrived
        // rather than a failure.
        val screen = openPassportFromHome()
        assertEquals(View.GONE, screen.binding.retryLayout.visibility)
        // Gallery.saved is shared static state; clearing it just before the save makes the later
        // size of 1 count only this save.
        Gallery.saved.clear()
        screen.binding.btnSave.performClick()
        app.idle()
        // billing answers unpaid: the tier dialog, then the free path
        val tier = screen.supportFragmentManager.fragments.filterIsInstance<TierSelectionDialogFragment>().single()
        tier.requireView().findViewById<View>(ixvelio.app.remove.R.id.vFree).performClick()
        app.until { screen.viewModel.savedResults.isNotEmpty() }
        assertEquals(1, Gallery.saved.size)
        val saved = BitmapFactory.decodeFile(Gallery.saved[0].path)
        // the default print size keeps the photo's own ratio
        assertEquals(120f / 160f, saved.width.toFloat() / saved.height, 0.02f)
        val corner = saved.getPixel(1, 1)
        println("saved ${saved.width}x${saved.height} corner ${Integer.toHexString(corner)}")
        // Pixel (1,1) lies in the photo's wall area, since the figure starts at x=40. It must now
        // hold an opaque background colour, not the original BORDER.
        assertTrue("the background is an opaque colour, not the photo's border", Color.alpha(corner) == 255 && corner != BORDER)
        assertFigureWhereShown(screen, saved)
    }

    @Test
    fun shareOpensTheChooserWithTheSavedImage() {
        val screen = openPassportFromHome()
        Gallery.saved.clear()
        screen.binding.btnShare.performClick()
        app.idle()
        screen.supportFragmentManager.fragments.filterIsInstance<TierSelectionDialogFragment>().single()
            .requireView().findViewById<View>(ixvelio.app.remove.R.id.vFree).performClick()
        // Sharing saves first and starts the chooser asynchronously, so this polls until the
        // chooser intent is queued.
        app.until { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(1, Gallery.saved.size)
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Reads the shared uri through the content resolver, which proves the uri resolves to
        // readable image data and not just a path.
        val shared = screen.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        val saved = BitmapFactory.decodeFile(Gallery.saved[0].path)
        assertTrue("the shared image is the saved one", shared.sameAs(saved))
    }

    @Test
    fun aFailedCutOutShowsRetryAndRetryLoadsIt() {
        // Only one failure is queued for the cut-out request, so the first load fails and the
        // retry succeeds.
        backend.failNext("passport/cutout", 1)
        val screen = openPassportFromHome()
        assertEquals(View.VISIBLE, screen.binding.retryLayout.visibility)
        // the retry button is drawn over the photo card
        val root = screen.binding.root
        // Renders the whole root so the test sees what is actually on top. A pixel 4 px inside the
        // retry button's top-left corner must be the accent colour, meaning nothing covers the
        // button.
        val drawn = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        val at = IntArray(2).also(screen.binding.btnRetry::getLocationInWindow)
        val accent = screen.getColor(ixvelio.app.remove.R.color.editor_accent)
        assertEquals(accent, drawn.getPixel(at[0] + 4, at[1] + 4))
        // After the failure, the screen still shows the picked photo itself.
        assertEquals(screen.viewModel.originUri, screen.viewModel.loadResult.value!!.uri)
        // Keeps the current dialog so the one shown by retry can be told apart by identity, not
        // just by being non-null.
        val shown = screen.progressDialog
        screen.binding.btnRetry.performClick()
        // the loading dialog shows while the cut-out loads again, and goes with it
        assertTrue(screen.progressDialog != null && screen.progressDialog !== shown)
        app.until { cutOutShown(screen) }
        assertTrue(screen.supportFragmentManager.fragments.none { it is app.dialog.LoadingDialog })
        assertEquals(View.GONE, screen.binding.retryLayout.visibility)
        // the shown cut-out is transparent where the wall was
        val cutOut = BitmapFactory.decodeFile(screen.viewModel.loadResult.value!!.uri!!.path)
        // Pixel (0,0) was wall in the taken photo, so the cut-out must be fully transparent there.
        assertEquals(0, Color.alpha(cutOut.getPixel(0, 0)))
    }

    @Test
    fun chosenColourAndSizeAreShownAndSaved() {
        val screen = openPassportFromHome()
        val blue = "#2F6DB5"
        // Its toString() serves below as the id of the size model to tap.
        val twoInches = ixvelio.app.remove.data.ProfilePhotoConfig.ProfilePhotoRatio("2", "2", "in")
        tap(screen.binding.rvColor) { (it as? app.ui.listeners.ColorItemModel)?.color == blue }
        // Matches by id: the list model's id is compared with a fresh RatioEpoxyModel given the
        // same ratio string.
        tap(screen.binding.rvSize) { it is RatioEpoxyModel && it.id() == RatioEpoxyModel().id(twoInches.toString()).id() }
        app.idle()
        assertEquals(Color.parseColor(blue), screen.binding.imBackground.cardBackgroundColor.defaultColor)
        // The card's constraint ratio follows the chosen size's two numbers.
        assertEquals("2:2", (screen.binding.imBackground.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams).dimensionRatio)
        // Assumes every child of the size list is a TextView; the cast fails otherwise.
        val pills = (0 until screen.binding.rvSize.childCount).map { screen.binding.rvSize.getChildAt(it) as android.widget.TextView }
        // Exactly one pill may be selected, and it must be the two-inch one.
        assertEquals(listOf(twoInches.text), pills.filter { it.isSelected }.map { it.text.toString() })
        Gallery.saved.clear()
        screen.binding.btnSave.performClick()
        app.idle()
        screen.supportFragmentManager.fragments.filterIsInstance<TierSelectionDialogFragment>().single()
            .requireView().findViewById<View>(ixvelio.app.remove.R.id.vFree).performClick()
        app.until { screen.viewModel.savedResults.isNotEmpty() }
        val saved = BitmapFactory.decodeFile(Gallery.saved.single().path)
        // A 2x2 size gives a square file, within 0.02.
        assertEquals(1f, saved.width.toFloat() / saved.height, 0.02f)
        // blue where the wall was, the figure kept
        assertEquals(Integer.toHexString(Color.parseColor(blue)), Integer.toHexString(saved.getPixel(1, 1)))
        assertEquals(Integer.toHexString(Color.parseColor(blue)), Integer.toHexString(saved.getPixel(saved.width - 2, 1)))
        assertFigureWhereShown(screen, saved)
    }

    /** The saved figure spans the same part of the width as on the photo card the screen draws. */
    private fun assertFigureWhereShown(screen: ProfilePhotoActivity, saved: Bitmap) {
        // The card is drawn into its own bitmap at its laid-out size, so both spans are fractions
        // of width and compare across resolutions.
        val card = screen.binding.imBackground
        val shown = Bitmap.createBitmap(card.width, card.height, Bitmap.Config.ARGB_8888).also { card.draw(Canvas(it)) }
        // Collects the middle-row columns whose pixel is exactly FIGURE, then returns the first
        // one and last+1 as fractions of the width. In the 120-wide photo that is columns 40..79,
        // giving about [0.333, 0.667]. first() throws if no pixel matches.
        fun span(b: Bitmap) = (0 until b.width).filter { b.getPixel(it, b.height / 2) == FIGURE }
            .let { listOf(it.first() / b.width.toFloat(), (it.last() + 1) / b.width.toFloat()) }
        val (onScreen, inFile) = span(shown) to span(saved)
        assertEquals(onScreen[0], inFile[0], 0.03f)
        assertEquals(onScreen[1], inFile[1], 0.03f)
    }

    // --- the way a user gets there ---

    private fun openPassportFromHome(): ProfilePhotoActivity {
        Robolectric.setupContentProvider(Gallery::class.java, "media")
        // FileProvider caches path strategies in a static map. Clearing it by reflection makes
        // this test's app build its own instead of reusing an earlier test's.
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        // Granting both permissions lets the picker list images and offer the camera without a
        // prompt.
        shadowOf(IxveLioApplication.instance).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        val home = app.home()
        // The "more" cell opens the all-services screen.
        tap(home.binding.rvServices) { it is ServiceViewModel_ && it.service.id == "more" }
        val all: ixvelio.app.remove.screen.home.HomeAllServiceActivity = app.next(home)
        tap(all.binding.rvServices) { (it as? ServiceBottomSheetEpoxyModel_)?.service?.id == "passport_maker" }
        // The cell opens its photoapp://image-picker link; the system routes it to the picker.
        val link = shadowOf(all).nextStartedActivity
        assertEquals("passport_maker", link.data!!.getQueryParameter("feature"))
        // The link is resolved through the manifest, then opened with the resolved class made
        // explicit.
        val resolved = all.packageManager.resolveActivity(link, 0)!!.activityInfo
        val picker: ImagePickerActivity = app.open(Intent(link).setClassName(resolved.packageName, resolved.name))
        takePhoto(picker)
        val screen: ProfilePhotoActivity = app.next(picker)
        // the cut-out (or the retry layout) shows once the backend has answered
        app.until { screen.binding.retryLayout.visibility == View.VISIBLE || cutOutShown(screen) }
        return screen
    }

    /** The shown photo is the backend's cut-out, no longer the picked photo. */
    private fun cutOutShown(screen: ProfilePhotoActivity) =
        screen.viewModel.loadResult.value?.uri.let { it != null && it != screen.viewModel.originUri }

    /** The camera tile; the camera app writes the photo where the picker asked: a dark figure on a light wall. */
    private fun takePhoto(picker: ImagePickerActivity) {
        // Taps whichever tile the picker shows for the camera; first() throws if neither is
        // present.
        tap(picker.binding.rvImages) { it is CameraEpoxyModel_ || it is EmptyImageEpoxyModel_ }
        app.idle()
        // The picker starts the camera for a result; its intent carries the EXTRA_OUTPUT uri to
        // write to.
        val camera = shadowOf(picker).nextStartedActivityForResult.intent
        val out = camera.getParcelableExtra<Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
        // A 120x160 light image with a dark rectangle over x 40..80, y 40..160, so the figure
        // reaches the bottom edge and the middle row crosses it.
        val photo = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).apply {
            eraseColor(BORDER)
            android.graphics.Canvas(this).drawRect(40f, 40f, 80f, 160f, android.graphics.Paint().apply { color = FIGURE })
        }
        // PNG is lossless, so FIGURE survives exactly, which the exact pixel match in
        // assertFigureWhereShown needs.
        picker.contentResolver.openOutputStream(out)!!.use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Returns RESULT_OK with no data, so the picker must read the photo from the uri it asked
        // for.
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null)
        app.idle()
    }

    private fun tap(rv: RecyclerView, match: (EpoxyModel<*>) -> Boolean) {
        val adapter = rv.adapter as EpoxyControllerAdapter
        // first() throws when no model matches.
        val pos = (0 until adapter.itemCount).first { match(adapter.getModelAtPosition(it)) }
        rv.scrollToPosition(pos)
        val root = rv.rootView
        // Measuring and laying out the root at 1080x1920 makes the RecyclerView bind the
        // scrolled-to row; without it the view holder lookup can be null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
    }

    private companion object {
        /**
         * Both colours are compared pixel for pixel, so they must be exact values, not just light
         * and dark.
         */
        val BORDER = Color.rgb(235, 235, 225)
        val FIGURE = Color.rgb(40, 30, 90)
    }
}
