/*
 * Drives the photo restoration flow from start to finish under Robolectric, checking the
 * restoration screen's state, its views and what it leaves behind. Each test starts BackendStandIn
 * in setUp, fills the Gallery provider with a generated faded photo, and opens RestorationActivity
 * in one of two ways. openFromHome walks Home, all services and the picker; openDirect prepares
 * the processed bitmap itself and starts the screen with an intent. Both wait for the first
 * restore call to answer. Assertions read the view model's uiState and the fragment in
 * R.id.container, errorDialog and retry drive the error path, and Front sits in front of the
 * backend to rewrite chosen replies.
 */
package ixvelio.app.remove.restore

import ixvelio.app.remove.Gallery
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.media3.exoplayer.ExoPlayer
import androidx.test.core.app.ApplicationProvider
import app.epoxy.ServiceBottomSheetEpoxyModel_
import app.epoxy.ServiceViewModel_
import android.view.View
import android.widget.ImageView
import app.dialog.CommonDialogFragment
import app.restore.RestorationFragment
import app.restore.VideoResultFragment
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyRecyclerView
import com.sun.net.httpserver.HttpServer
import ixvelio.app.remove.AppStart
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.home.HomeAllServiceActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.restore.RestorationActivity
import java.io.File
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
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
import standin.server.BackendStandIn
import util.BitmapHandler

/** Restoration, from Home: all services, the picker, and the restoration screen's controls. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RestorationJobsTest {

    @get:Rule
    val app = AppStart()

    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        // The backend must be running before any screen opens, because both open paths wait for
        // the restore call to answer; tearDown stops it after each test.
        backend = BackendStandIn.start().useAsBackend()
        // Gallery is reset with a freshly drawn photo() before the provider is registered;
        // openDirect reads Gallery.photo, and openFromHome picks the picker's content-scheme
        // image.
        Gallery.reset(photo())
        // Registers Gallery under the authority "media" for the rest of the test.
        Robolectric.setupContentProvider(Gallery::class.java, "media")
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Reads uiState's current value on every call, so the polling conditions below see fresh state
     * instead of a captured snapshot.
     */
    private fun state(screen: RestorationActivity) = screen.viewModel.uiState.value

    /** Until the restore call answered (its progress ends). */
    private fun restored(screen: RestorationActivity) = app.until { state(screen).showProgress == null }

    /** Until the video tab has its downloaded video. */
    private fun video(screen: RestorationActivity) = app.until { state(screen).videoPath != null }

    @Test
    fun job1_restoresThePickedPhotoFromHome() {
        // openFromHome has already waited for showProgress to become null, so this state is read
        // after the restore answered.
        val screen = openFromHome()
        val state = screen.viewModel.uiState.value
        assertNull(state.showProgress)
        // The faded greys (150 around, 110 inside) come back stretched to light and dark.
        val restored = BitmapFactory.decodeFile(state.resultUrl!!)
        // (5,5) lies in the grey-150 background, while the centre of the 160x120 photo, (80,60),
        // lies inside the grey-110 rectangle, hence the dark check that follows.
        assertTrue(Color.red(restored.getPixel(5, 5)) > 200)
        assertTrue(Color.red(restored.getPixel(restored.width / 2, restored.height / 2)) < 60)
        // The image tab's RestorationFragment is in the container, and Save is enabled once a
        // result exists.
        assertTrue(visible(screen) is RestorationFragment)
        assertTrue(screen.binding.tvSave.isEnabled)
    }

    @Test
    fun job1_progressEndsWhenNoImageComesBack() {
        // Front is built before openDirect because its init points
        // BackendStandIn.BASE_URL_PROPERTY at itself. Every path starting with /restoration gets a
        // 200 reply whose output_image is null, and all other paths are forwarded to
        // backend.baseUrl().
        val front = Front(backend.baseUrl()) { path -> if (path.startsWith("/restoration")) """{"image_id":"x","output_image":null}""" else null }
        val screen = openDirect()
        val state = screen.viewModel.uiState.value
        // With no image in the reply, progress still ends and the report flag is set, while
        // resultUrl stays null.
        assertNull(state.showProgress)
        assertTrue(state.isShowReport)
        assertNull(state.resultUrl)
        // Front is stopped here by hand, since tearDown only stops the backend.
        front.stop()
    }

    @Test
    fun job2_videoTabMakesDownloadsAndPlaysTheVideo() {
        val screen = openDirect()
        // Tapping the video tab starts the video request, and video() waits until videoPath is
        // set.
        screen.binding.tabVideo.performClick()
        video(screen)
        val state = screen.viewModel.uiState.value
        // As these tests assert, index 2 is the video tab and index 1 is the image tab.
        assertEquals(2, state.selectedTabIndex)
        val video = File(state.videoPath!!)
        // The downloaded file must sit directly in filesDir/videos and must not be empty.
        assertEquals(File(screen.filesDir, "videos"), video.parentFile)
        assertTrue(video.length() > 0)
        val fragment = visible(screen) as VideoResultFragment
        // The fragment's private player field is read by reflection to check that exactly one
        // media item was queued.
        val player = VideoResultFragment::class.java.getDeclaredField("player").apply { isAccessible = true }.get(fragment) as ExoPlayer
        assertEquals(1, player.mediaItemCount)
    }

    @Test
    fun job3_savesTheRestoredImageThenTheVideoToTheGallery() {
        val screen = openDirect()
        screen.binding.tvSave.performClick()
        // Waits until exactly one non-empty file has been saved, then requires it to equal the
        // file at resultUrl byte for byte.
        app.until { Gallery.saved.size == 1 && Gallery.saved[0].length() > 0 }
        assertArrayEquals(File(screen.viewModel.uiState.value.resultUrl!!).readBytes(), Gallery.saved.single().readBytes())
        screen.binding.tabVideo.performClick()
        video(screen)
        // A second Save, now on the video tab, saves the video; savedVideoUri becoming non-null
        // marks the end, after which Gallery.saved holds the image first and the video second.
        screen.binding.tvSave.performClick()
        app.until { state(screen).savedVideoUri != null }
        assertEquals(2, Gallery.saved.size)
        assertArrayEquals(File(screen.viewModel.uiState.value.videoPath!!).readBytes(), Gallery.saved[1].readBytes())
    }

    @Test
    fun job4_sharesTheImageSwitchesTabsAndReportsErrors() {
        val screen = openDirect()
        screen.binding.btnShareMore.performClick()
        app.idle()
        // The share chooser is recorded on the application's shadow, not the activity's, and its
        // EXTRA_INTENT carries the actual send intent.
        val chooser = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        screen.binding.tabVideo.performClick()
        video(screen)
        // Going back from the video tab must select index 1 and put RestorationFragment back in
        // the container.
        screen.binding.tabImage.performClick()
        app.idle()
        assertEquals(1, screen.viewModel.uiState.value.selectedTabIndex)
        assertTrue(visible(screen) is RestorationFragment)
    }

    @Test
    fun job4_aFailedRestoreReportsKeepsSaveHiddenAndItsRetryRestores() {
        // The next restoration request is set to fail with 400 before the screen opens, so the
        // screen's first restore is the one that fails.
        backend.failNext("restoration", 1, 400)
        val screen = openDirect()
        val state = screen.viewModel.uiState.value
        assertTrue(state.isShowReport)
        assertNull(state.showProgress)
        // Save stays disabled while there is no restored result.
        assertTrue(!screen.binding.tvSave.isEnabled)
        // retry() taps the error dialog's primary button; restored() then waits for the repeated
        // call, after which Save is enabled, the report flag is cleared and no dialog is showing.
        retry(screen)
        restored(screen)
        assertTrue(screen.binding.tvSave.isEnabled)
        assertTrue(!state(screen).isShowReport)
        assertNull(errorDialog(screen))
    }

    @Test
    fun job2_aFailedVideoCallShowsTheThumbnailAndItsRetryAsksForTheVideoAgain() {
        val screen = openDirect()
        // The first result is kept to show that a failed video call does not trigger a new
        // restore: resultUrl must stay the same.
        val restored = state(screen).resultUrl
        // Only the next anime/video request fails, so the retry below succeeds.
        backend.failNext("anime/video", 1, 400)
        screen.binding.tabVideo.performClick()
        app.until { errorDialog(screen) != null }
        // The video tab shows the restored image meanwhile; the photo is not restored again.
        val thumbnail = visible(screen)!!.requireView().findViewById<ImageView>(R.id.imageView)
        // The thumbnail may get its image after the dialog appears, so the test waits for a
        // drawable before checking visibility.
        app.until { thumbnail.drawable != null }
        assertEquals(View.VISIBLE, thumbnail.visibility)
        assertEquals(restored, state(screen).resultUrl)
        retry(screen)
        video(screen)
        assertNull(errorDialog(screen))
        // Once the video arrives, the thumbnail is hidden with GONE.
        assertEquals(View.GONE, thumbnail.visibility)
    }

    /** The error dialog's Retry. */
    private fun retry(screen: RestorationActivity) {
        // vPrimary is the dialog's Retry button; a dialog must be showing, or the !! throws.
        errorDialog(screen)!!.requireView().findViewById<View>(R.id.vPrimary).performClick()
        app.idle()
    }

    /**
     * Picks the last CommonDialogFragment whose dialog is showing and gives null when none is,
     * which the retry tests assert after a successful retry.
     */
    private fun errorDialog(screen: RestorationActivity) =
        screen.supportFragmentManager.fragments.filterIsInstance<CommonDialogFragment>().lastOrNull { it.dialog?.isShowing == true }

    /**
     * The fragment now attached to R.id.container, or null if there is none.
     */
    private fun visible(screen: RestorationActivity) = screen.supportFragmentManager.findFragmentById(R.id.container)

    /** Home -> MORE -> all services -> restoration -> picker -> the test's photo -> restoration. */
    private fun openFromHome(): RestorationActivity {
        // Each cell is found by scanning the Epoxy adapter's models for a service id and is then
        // clicked through its view holder, which exists only for laid-out positions.
        val home = app.home()
        val grid = home.binding.rvServices
        val cells = grid.adapter as EpoxyControllerAdapter
        // first throws NoSuchElementException if no model has the id "more".
        val more = (0 until cells.itemCount).first { (cells.getModelAtPosition(it) as? ServiceViewModel_)?.service?.id == "more" }
        grid.findViewHolderForAdapterPosition(more)!!.itemView.performClick()
        app.idle()
        val all: HomeAllServiceActivity = app.next(home)
        val list: EpoxyRecyclerView = all.findViewById(R.id.rvServices)
        val services = list.adapter as EpoxyControllerAdapter
        val restore = (0 until services.itemCount).first {
            (services.getModelAtPosition(it) as? ServiceBottomSheetEpoxyModel_)?.service?.id == "restoration"
        }
        list.findViewHolderForAdapterPosition(restore)!!.itemView.performClick()
        app.idle()
        // The cell opens the photoapp://image-picker link; the system resolves it to the picker.
        val link = shadowOf(all).nextStartedActivity
        // The started link must carry feature=restoration as a query parameter.
        assertEquals("restoration", link.data!!.getQueryParameter("feature"))
        // Robolectric only records started intents, so the link is resolved through the package
        // manager and opened as an explicit intent to reach the picker.
        val resolved = all.packageManager.resolveActivity(link, 0)!!.activityInfo
        val picker: ImagePickerActivity = app.open(Intent(link).setClassName(resolved.packageName, resolved.name))
        val rv = picker.binding.rvImages
        val images = rv.adapter as EpoxyControllerAdapter
        // The gallery's photo, not one of the suggested samples.
        val item = (0 until images.itemCount).first { (images.getModelAtPosition(it) as? ImageEpoxyModel_)?.imageUri?.scheme == "content" }
        // The gallery image may lie outside the visible rows, so scrolling and idling first let
        // findViewHolderForAdapterPosition return a holder.
        rv.scrollToPosition(item)
        app.idle()
        rv.findViewHolderForAdapterPosition(item)!!.itemView.performClick()
        // The restoration screen may be started from the picker or from the application context,
        // so a pending start on either shadow ends the wait; peek leaves the intent in the queue.
        app.until {
            shadowOf(picker).peekNextStartedActivity() != null ||
                shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).peekNextStartedActivity() != null
        }
        val screen: RestorationActivity = app.next(picker)
        // Returns only after the first restore has answered.
        restored(screen)
        return screen
    }

    /** The app started from its launcher, then the restoration screen as the picker opens it. */
    private fun openDirect(): RestorationActivity {
        app.home()
        // The picker is skipped: the processed bitmap is written through the BitmapHandler from
        // Koin, from Gallery.photo with the argument 1200, into handler.outputFile(), and the call
        // must report success.
        val handler: BitmapHandler = GlobalContext.get().get()
        assertTrue(handler.initProcessBitmap(Uri.fromFile(Gallery.photo!!), 1200, handler.outputFile()))
        val intent = Intent(ApplicationProvider.getApplicationContext(), RestorationActivity::class.java)
            .putExtra("ARG_IS_SAMPLE_IMAGE", false)
            .putExtra("ARG_PICKER_IS_CLOSED", true)
        val screen: RestorationActivity = app.open(intent)
        restored(screen)
        return screen
    }

    /** An old, faded photo: dull greys with a darker figure. */
    private fun photo(): File {
        // The bitmap is 160x120: grey 150 everywhere, then a grey 110 rectangle from (50,30) to
        // (110,100), which holds the centre pixel checked in job1.
        val bitmap = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888)
        val c = Canvas(bitmap)
        c.drawColor(Color.rgb(150, 150, 150))
        c.drawRect(50f, 30f, 110f, 100f, Paint().apply { color = Color.rgb(110, 110, 110) })
        // PNG at quality 100 is lossless, so the grey values reach the app unchanged.
        val file = File.createTempFile("photo", ".png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** A front for the backend: an answer() body replaces the backend's. */
    private class Front(private val target: String, private val answer: (String) -> String? = { null }) {
        // Port 0 lets the system choose a free port; it is read back from server.address for the
        // property.
        private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

        init {
            // One context for "/" catches every path, and requestURI.toString() includes any query
            // string, so answer() sees it and forwarding keeps it.
            server.createContext("/") { ex ->
                val path = ex.requestURI.toString()
                val own = answer(path)
                if (own != null) {
                    // The request body is read and dropped before the canned 200 JSON reply is
                    // sent with its exact length.
                    ex.requestBody.readBytes()
                    val bytes = own.toByteArray()
                    ex.responseHeaders.add("Content-Type", "application/json")
                    ex.sendResponseHeaders(200, bytes.size.toLong())
                    ex.responseBody.use { it.write(bytes) }
                } else {
                    // Otherwise the request is replayed on the target; trimEnd drops the target's
                    // trailing slash because path already starts with one, so the two join with a
                    // single slash.
                    val c = URL(target.trimEnd('/') + path).openConnection() as HttpURLConnection
                    c.requestMethod = ex.requestMethod
                    ex.requestHeaders.getFirst("Content-Type")?.let { c.setRequestProperty("Content-Type", it) }
                    val body = ex.requestBody.readBytes()
                    // Only requests that carry a body enable output and write it.
                    if (body.isNotEmpty()) {
                        c.doOutput = true
                        c.outputStream.use { it.write(body) }
                    }
                    // For status 400 and above HttpURLConnection's inputStream throws, so
                    // errorStream is read instead; a null stream gives an empty body.
                    val reply = (if (c.responseCode < 400) c.inputStream else c.errorStream)?.readBytes() ?: ByteArray(0)
                    c.contentType?.let { ex.responseHeaders.add("Content-Type", it) }
                    // HttpServer reads -1 as no body and 0 as chunked, so an empty reply is sent
                    // as -1 and nothing is written.
                    ex.sendResponseHeaders(c.responseCode, if (reply.isEmpty()) -1 else reply.size.toLong())
                    if (reply.isNotEmpty()) ex.responseBody.use { it.write(reply) }
                }
                ex.close()
            }
            server.start()
            // Because the property is set in init, the Front takes over as soon as it is built.
            System.setProperty(BackendStandIn.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}/")
        }

        // Stops at once, with a delay of 0.
        fun stop() = server.stop(0)
    }
}
