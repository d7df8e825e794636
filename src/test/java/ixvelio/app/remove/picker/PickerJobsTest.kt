/*
 * Covers the image picker from each way into it: Home's service cells, the all-services screen's
 * photoapp link, the saved-image popup and an image shared into the app. Each path runs on to the
 * service screen that receives the prepared image. A nested ContentProvider registered under
 * "media" serves a static map of ids to album and file, which gallery() fills with three solid
 * PNGs. Tests tap Epoxy items, hand the picker's result back to its caller by hand, and poll with
 * until because the pick is prepared off the main thread. Size checks read BitmapHandler's output,
 * cache and temp files to check how each service scales the image.
 */
package ixvelio.app.remove.picker

import android.Manifest
import app.dialog.ActionSelectDialog
import app.dialog.CommonDialogFragment
import app.dialog.ErrorPopupDialog
import app.dialog.LoadingDialog
import app.dialog.ShareDialogFragment
import app.epoxy.ServiceBottomSheetEpoxyModel_
import app.epoxy.ServiceViewModel_
import app.model.SavedImage
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import ixvelio.app.remove.AppStart
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.editor.RemoveObjectActivity
import ixvelio.app.remove.screen.home.HomeActivity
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
import pickermodels.CameraEpoxyModel_
import pickermodels.ImageEpoxyModel_
import util.BitmapHandler

/** Picking an image for a service, from Home to the service's screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PickerJobsTest {

    @get:Rule
    val app = AppStart()

    /**
     * A getter, so every use returns the application of the test that is running.
     */
    private val context: Application get() = ApplicationProvider.getApplicationContext()

    /** The device gallery: images by id, with their album and file. */
    class Gallery : ContentProvider() {
        // Returning true tells Android the provider started.
        override fun onCreate() = true
        // Returns one row per image in insertion order, with date_added = 100 - id, so id 1 is
        // newest (99), then 2 (98), then 3 (97). With any selection, only rows whose album equals
        // args[0] pass; the selection text itself is ignored, and a selection without args throws.
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf("_id", "bucket_display_name", "date_added")).apply {
                images.entries.filter { selection == null || it.value.first == args!![0] }
                    .forEach { (id, v) -> addRow(arrayOf(id, v.first, 100 - id)) }
            }
        // The last path segment is the image id; getValue throws for an id the map lacks. The file
        // opens read-only.
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(images.getValue(uri.lastPathSegment!!.toLong()).second, ParcelFileDescriptor.MODE_READ_ONLY)
        // Every uri reports image/png, whatever the file holds.
        override fun getType(uri: Uri): String = "image/png"
        // Insert returns null and delete and update change nothing, so the map can only be changed
        // by the tests.
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        companion object {
            /**
             * Static, so it outlives each test; each test sets up its own contents.
             */
            val images = linkedMapOf<Long, Pair<String, File>>()
        }
    }

    /**
     * Writes a solid w x h PNG into filesDir and maps the id to it. Reusing an id replaces both
     * the file and the album.
     */
    private fun photo(id: Long, album: String, w: Int, h: Int, color: Int) {
        val file = File(context.filesDir, "photo_$id.png")
        file.outputStream().use { out ->
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                .compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        Gallery.images[id] = album to file
    }

    private fun gallery() {
        // Clearing first keeps images from earlier tests out of the list.
        Gallery.images.clear()
        // The 1600x900 image is the one most checks scale down: at width 1200 it becomes 1200x675,
        // since 900*1200/1600 = 675.
        photo(1, "Camera", 1600, 900, Color.RED)
        photo(2, "Camera", 300, 200, Color.GREEN)
        photo(3, "Beach", 400, 300, Color.BLUE)
        Robolectric.setupContentProvider(Gallery::class.java, "media")
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
    }

    /** The models an Epoxy list shows, in order. */
    private fun models(rv: RecyclerView): List<EpoxyModel<*>> {
        val adapter = rv.adapter as com.airbnb.epoxy.EpoxyControllerAdapter
        return (0 until adapter.itemCount).map { adapter.getModelAtPosition(it) }
    }

    /** Scrolls to the first model that matches and taps its view. */
    private fun tap(rv: RecyclerView, match: (EpoxyModel<*>) -> Boolean) {
        // indexOfFirst gives -1 on no match; check then lists the model classes present, to help
        // diagnose the failure.
        val position = models(rv).indexOfFirst(match)
        check(position >= 0) { "no such item in ${models(rv).map { it.javaClass.simpleName }}" }
        rv.scrollToPosition(position)
        // Measures and lays out the list itself at a full-screen size so the scrolled-to row gets
        // a bound view holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        val holder = rv.findViewHolderForAdapterPosition(position) as EpoxyViewHolder
        holder.itemView.performClick()
        // Runs the work the click posted to the main looper.
        app.idle()
    }

    private fun tapService(home: HomeActivity, id: String) =
        tap(home.binding.rvServices) { it is ServiceViewModel_ && it.service?.id == id }

    /** Opens the picker the way the system does for a result, so that `from` is its caller. */
    private fun pickerFor(from: Activity): ImagePickerActivity {
        // Takes the intent the caller started for a result, which also removes it from the queue.
        val intent = shadowOf(from).nextStartedActivityForResult.intent
        val controller = Robolectric.buildActivity(ImagePickerActivity::class.java, intent)
        // Set before setup(), so the picker sees its caller from onCreate, as after a real
        // startActivityForResult.
        shadowOf(controller.get()).setCallingActivity(from.componentName)
        val picker = controller.setup().get()
        app.idle()
        return picker
    }

    /** The pick is prepared off the main thread: lets the looper run until done holds (or ~10 s). */
    private fun until(done: () -> Boolean) {
        // 200 rounds of a 40 ms sleep plus an idle step, about 8 s of sleeping. It returns
        // silently when time runs out, so callers assert afterwards.
        repeat(200) {
            if (done()) return
            app.idle(1)
            Thread.sleep(40)
        }
    }

    /** Hands the picker's result back to its caller. */
    private fun returnResult(picker: ImagePickerActivity, to: Activity) {
        until { picker.isFinishing }
        // until never fails by itself; this makes a timeout visible.
        assertTrue(picker.isFinishing)
        // Delivers the picker's result code and data to the caller's onActivityResult, keyed by
        // the intent the caller started.
        shadowOf(to).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        app.idle()
    }

    /**
     * Decodes the file and returns its pixel size as width to height.
     */
    private fun size(file: File) = BitmapFactory.decodeFile(file.path).let { it.width to it.height }

    @Test
    fun aGalleryImagePickedFromHomeOpensRemoveObjectPrepared() {
        gallery()
        val home = app.home()
        tapService(home, "remove_object")
        val picker = pickerFor(home)
        val list = picker.binding.rvImages
        // samples, album header, camera tile, then the gallery newest first
        val images = models(list).filterIsInstance<ImageEpoxyModel_>().map { it.imageUri.toString() }
        assertEquals(3, images.count { it.startsWith("android.resource://ixvelio.app.remove/") })
        assertEquals(listOf(1L, 2L, 3L).map { "content://media/external/images/media/$it" }, images.drop(3))
        assertEquals(1, models(list).count { it is CameraEpoxyModel_ })

        // Picks id 1, the 1600x900 red image.
        tap(list) { it is ImageEpoxyModel_ && it.imageUri.toString().endsWith("/1") }
        returnResult(picker, home)

        val editor: RemoveObjectActivity = app.next(home)
        assertTrue(editor.intent.getBooleanExtra("ARG_PICKER_IS_CLOSED", false))
        val handler = BitmapHandler(context)
        // free size 1200 (REMOVE_OBJECT_CONFIG.standardDimension); the cache copy at 3000 keeps it
        assertEquals(1200 to 675, size(handler.outputFile()))
        assertEquals(1600 to 900, size(File(handler.cachePath())))
    }
    /** Taps the picker's image whose uri ends with tail. */
    private fun pick(picker: ImagePickerActivity, tail: String) =
        tap(picker.binding.rvImages) { it is ImageEpoxyModel_ && it.imageUri.toString().endsWith(tail) }

    /** The service screen `from` started, with the image the picker prepared. */
    private inline fun <reified T : Activity> started(from: Activity): Intent {
        // nextStartedActivity removes the intent it returns, so each call to this checks a new
        // start.
        var intent: Intent? = null
        until { intent = shadowOf(from).nextStartedActivity; intent != null }
        intent ?: error("nothing started")
        // Fails if the started screen is not of type T.
        assertEquals(T::class.java.name, intent!!.component!!.className)
        return intent!!
    }

    @Test
    fun enhanceAsksFreeOrProAndAlbumsFilterTheGallery() {
        gallery()
        val home = app.home()
        tapService(home, "enhance_image")
        val picker = pickerFor(home)
        // no camera tile for enhance
        assertEquals(0, models(picker.binding.rvImages).count { it is CameraEpoxyModel_ })
        // Tapping the album title opens the album list.
        picker.binding.layoutAlbumTitle.performClick()
        app.idle()
        assertEquals(View.VISIBLE, picker.binding.layoutAlbum.visibility)
        // Only the counts are compared; the names record which album each count belongs to: all
        // three, then Beach with one, then Camera with two.
        assertEquals(listOf("All photos" to 3, "Beach" to 1, "Camera" to 2).map { it.second },
            models(picker.binding.rvAlbums).map { (it as pickermodels.AlbumEpoxyModel_).album.imageCount })
        tap(picker.binding.rvAlbums) { (it as pickermodels.AlbumEpoxyModel_).album.name == "Beach" }
        // Choosing an album closes the list and filters the grid to that album's images, here only
        // id 3.
        assertEquals(View.GONE, picker.binding.layoutAlbum.visibility)
        assertEquals("Beach", picker.binding.tvAlbumName.text.toString())
        val shown = models(picker.binding.rvImages).filterIsInstance<ImageEpoxyModel_>().map { it.imageUri.toString() }
        assertEquals(listOf("content://media/external/images/media/3"), shown.drop(3))

        pick(picker, "/3")
        // Enhance shows the free/pro dialog first, so the picker has not finished yet.
        val dialog = picker.supportFragmentManager.findFragmentByTag("ActionSelectDialog") as ActionSelectDialog
        assertTrue(!picker.isFinishing)
        // The free choice lets the pick go on and the picker finish.
        dialog.getBinding().layoutFree.performClick()
        app.idle()
        returnResult(picker, home)
        started<ixvelio.app.remove.screen.enhance.EnhanceImageActivity>(home)
        // under the free upload size 1200: kept as it is
        assertEquals(400 to 300, size(BitmapHandler(context).outputFile()))
    }

    @Test
    fun anEmptyGalleryOffersTheCameraAndTheNewPhotoIsPicked() {
        // No gallery() call: the map is cleared and the provider is registered empty.
        Gallery.images.clear()
        Robolectric.setupContentProvider(Gallery::class.java, "media")
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        val home = app.home()
        tapService(home, "editor")
        val picker = pickerFor(home)
        val models = models(picker.binding.rvImages)
        // With an empty gallery there is no camera tile; the empty-image tile opens the camera
        // instead.
        assertEquals(0, models.count { it is CameraEpoxyModel_ })
        tap(picker.binding.rvImages) { it is pickermodels.EmptyImageEpoxyModel_ }
        val capture = shadowOf(picker).nextStartedActivityForResult.intent
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // the camera app writes its photo where it was asked to
        val out = capture.getParcelableExtra<Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
        context.contentResolver.openOutputStream(out)!!.use {
            // A 2400x1200 photo whose longest side is capped at 2000 gives 2000x1000, since
            // 1200*2000/2400 = 1000.
            Bitmap.createBitmap(2400, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // An empty data intent, so the picker reads the photo from the EXTRA_OUTPUT uri.
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, Intent())
        app.idle()
        returnResult(picker, home)
        val editor = started<ixvelio.app.remove.screen.photoeditor.EditorActivity>(home)
        assertTrue(!editor.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", true))
        // LOCAL_EDITOR.maxBitmapDimension 2000
        assertEquals(2000 to 1000, size(BitmapHandler(context).outputFile()))
    }

    @Test
    fun aPickThatCannotBeReadShowsTheErrorAndStaysInThePicker() {
        gallery()
        // Text replaces the PNG, so the provider still serves id 2 but decoding it fails.
        Gallery.images.getValue(2).second.writeText("no image")
        val home = app.home()
        tapService(home, "enhance_image")
        val picker = pickerFor(home)
        pick(picker, "/2")
        (picker.supportFragmentManager.findFragmentByTag("ActionSelectDialog") as ActionSelectDialog)
            .getBinding().layoutFree.performClick()
        until { picker.supportFragmentManager.fragments.any { it is CommonDialogFragment } }
        app.idle()
        assertTrue(!picker.isFinishing)
        // One dialog, with the pick-failed message
        val shown = picker.supportFragmentManager.fragments.filter { (it is CommonDialogFragment || it is ErrorPopupDialog) && it.isAdded }
        assertEquals(context.getString(R.string.picker_pick_failed), (shown.single() as CommonDialogFragment).message.toString())
        // The loading dialog must be gone once the error shows.
        assertTrue(picker.supportFragmentManager.fragments.none { it is LoadingDialog && it.isAdded })
        // Retry closes it and prepares the photo again: still unreadable, the dialog again; readable, Enhance
        fun error() = picker.supportFragmentManager.fragments.filter { it is CommonDialogFragment && it.isAdded }
        (shown.single() as CommonDialogFragment).getBinding().vPrimary.performClick()
        // Waits for a different dialog instance, which proves retry ran the preparation again.
        until { error().singleOrNull().let { it != null && it !== shown.single() } }
        // Rewrites id 2 as a valid PNG, so the next retry succeeds and the picker finishes.
        photo(2, "Camera", 300, 200, Color.GREEN)
        (error().single() as CommonDialogFragment).getBinding().vPrimary.performClick()
        returnResult(picker, home)
        started<ixvelio.app.remove.screen.enhance.EnhanceImageActivity>(home)
    }

    @Test
    fun theAllServicesScreenOpensThePickerByItsLink() {
        gallery()
        val home = app.home()
        tapService(home, model.HomeServiceModel.MORE.id)
        val all: ixvelio.app.remove.screen.home.HomeAllServiceActivity = app.next(home)
        // The all-services list shows 10 cells.
        assertEquals(10, models(all.binding.rvServices).size)
        tap(all.binding.rvServices) { (it as ServiceBottomSheetEpoxyModel_).service.id == "one_touch" }
        val link = shadowOf(all).nextStartedActivity
        assertEquals("photoapp://image-picker?feature=remove_object&tab=1_touch", link.data.toString())
        // the manifest routes the link
        val target = context.packageManager.resolveActivity(link, 0)!!.activityInfo.name
        assertEquals(ImagePickerActivity::class.java.name, target)
        // Opened as a plain start, not for a result, so the picker starts the service screen
        // itself.
        val picker: ImagePickerActivity = app.open(link.setClassName(context, target))
        // The link's feature parameter becomes the picker's type.
        assertEquals("remove_object", picker.type)
        pick(picker, "/1")
        val editor = started<RemoveObjectActivity>(picker)
        // The tab=1_touch parameter reaches the editor as this flag, and the picker finishes.
        assertTrue(editor.getBooleanExtra("EXTRA_SHOULD_OPEN_ONE_TOUCH", false))
        assertTrue(picker.isFinishing)

        // The anime cell's link resolves to the effect selection screen, not the picker.
        tap(all.binding.rvServices) { (it as ServiceBottomSheetEpoxyModel_).service.id == "anime" }
        val anime = shadowOf(all).nextStartedActivity
        assertEquals("photoapp://anime-ai", anime.data.toString())
        assertEquals(ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity::class.java.name,
            context.packageManager.resolveActivity(anime, 0)!!.activityInfo.name)
    }

    @Test
    fun theSavedImagePopupPicksANewImageForTheSameServiceAndShares() {
        gallery()
        androidx.navigation.y_2.l = false
        val home = app.home()
        tapService(home, model.HomeServiceModel.MORE.id)
        val all: ixvelio.app.remove.screen.home.HomeAllServiceActivity = app.next(home)
        tap(all.binding.rvServices) { (it as ServiceBottomSheetEpoxyModel_).service.id == "restyle" }
        // The link is given an explicit class and opened directly, so no caller waits for a
        // result.
        val first: ImagePickerActivity = app.open(shadowOf(all).nextStartedActivity.setClass(context, ImagePickerActivity::class.java))
        pick(first, "/2")
        until { first.isFinishing }
        val restyle: ixvelio.app.remove.screen.restyle.RestyleActivity = app.next(first)
        // The file uri of image 2 serves as the saved image shown in the popup.
        val saved = Uri.fromFile(Gallery.images.getValue(2).second)

        restyle.showSavedImageDialog(SavedImage(saved), "s1", "r1")
        app.idle()
        val popup = restyle.saveImageDialog!!
        // the other services: all but restyle
        assertTrue(models(popup.binding.rvServices).none { (it as ServiceViewModel_).service?.id == "restyle" })
        // Nine cells, one fewer than the all-services list's 10.
        assertEquals(9, models(popup.binding.rvServices).size)
        // 1-Touch opens remove-object's picker on its 1_touch tab, by the all-services screen's link
        tap(popup.binding.rvServices) { (it as ServiceViewModel_).service?.id == "one_touch" }
        assertEquals("photoapp://image-picker?feature=remove_object&tab=1_touch", shadowOf(restyle).nextStartedActivity.data.toString())

        popup.binding.btnShare.performClick()
        val chooser = shadowOf(restyle).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser's inner send intent carries the saved image's uri.
        assertEquals(saved, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        popup.binding.btnClose.performClick()
        app.idle()
        // the share-app prompt, once while the app was not shared
        assertEquals(1, restyle.supportFragmentManager.fragments.count { it is ShareDialogFragment })

        restyle.showSavedImageDialog(SavedImage(saved), "s1", "r1")
        app.idle()
        // New image starts the picker for a result from the restyle screen.
        restyle.saveImageDialog!!.binding.btnNewImage.performClick()
        app.idle()
        // the screen waits for the new pick, which opens the same service
        assertTrue(!restyle.isFinishing)
        val second = pickerFor(restyle)
        assertEquals("restyle", second.type)
        pick(second, "/1")
        returnResult(second, restyle)
        // Restyle starts a fresh restyle screen for the new pick and finishes itself.
        started<ixvelio.app.remove.screen.restyle.RestyleActivity>(restyle)
        assertTrue(restyle.isFinishing)
        // RESTYLE_IMAGE_CONFIG.freeDimension 1200
        assertEquals(1200 to 675, size(BitmapHandler(context).outputFile()))

        // Go home
        restyle.showSavedImageDialog(SavedImage(saved), "s1", "r1")
        app.idle()
        restyle.saveImageDialog!!.binding.btnGoHome.performClick()
        app.idle()
        // Go home starts Home explicitly.
        assertEquals(HomeActivity::class.java.name, shadowOf(restyle).nextStartedActivity.component!!.className)
    }

    @Test
    fun anImageSharedIntoTheAppOpensTheChosenService() {
        gallery()
        val home = app.home()
        // Image 1's gallery uri is offered as a share.
        val send = Intent(Intent.ACTION_SEND).setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"))
        // The system opens the launcher, which hands the share to Home, which opens the share screen
        val target = context.packageManager.resolveActivity(send, 0)!!.activityInfo.name
        val splash: Activity = app.open(send.setClassName(context, target))
        // The launcher starts Home, and Home starts the share screen.
        val share: ixvelio.app.remove.screen.share.ShareImageToIxveLioActivity = app.next(app.next<HomeActivity>(splash))
        assertEquals(10, models(share.getBinding().rvServices).size)
        // the banner while resumed
        assertEquals(1, share.getBinding().adView.childCount)

        tap(share.getBinding().rvServices) { (it as ServiceViewModel_).service?.id == "sky_wizard" }
        started<ixvelio.app.remove.screen.skywizard.SkyWizardActivity>(share)
        val handler = BitmapHandler(context)
        // SKY_WIZARD_CONFIG: free 2000 keeps 1600x900; the mask input at 600
        assertEquals(1600 to 900, size(handler.outputFile()))
        // 1600x900 scaled to width 600 gives 600x337.5, which rounds to 338.
        assertEquals(600 to 338, size(File(handler.tempDirPath() + "be_input_image_temp.jpg")))
        assertTrue(shadowOf(home).nextStartedActivity == null)

        // An image that can't be read: the picker's pick-failed message, once, on the share screen
        Gallery.images.getValue(1).second.writeText("no image")
        tap(share.getBinding().rvServices) { (it as ServiceViewModel_).service?.id == "enhance_image" }
        until { share.supportFragmentManager.fragments.any { it is CommonDialogFragment } }
        app.idle()
        val shown = share.supportFragmentManager.fragments.filter { (it is CommonDialogFragment || it is ErrorPopupDialog) && it.isAdded }
        assertEquals(context.getString(R.string.picker_pick_failed), (shown.single() as CommonDialogFragment).message.toString())
        // On failure the share screen starts nothing.
        assertTrue(shadowOf(share).nextStartedActivity == null)

        share.getBinding().btnClose.performClick()
        // Close finishes the share screen.
        assertTrue(share.isFinishing)
    }
}
