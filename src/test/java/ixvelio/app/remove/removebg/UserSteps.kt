package ixvelio.app.remove.removebg

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.view.MotionEvent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.dialog.TierSelectionDialogFragment
import app.epoxy.ServiceViewModel_
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.remove.AppStart
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.removebg.RemoveBackgroundActivity
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import pickermodels.ImageEpoxyModel_
import java.io.File

/** The device gallery, as MediaStore answers it: the photo the test made and the images saved. */
class DeviceGallery : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        MatrixCursor(arrayOf("_id", "bucket_display_name", "date_added")).apply {
            files.keys.sortedDescending().forEach { addRow(arrayOf(it, "Camera", it)) }
        }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(files.getValue(ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode))
    override fun getType(uri: Uri) = "image/*"
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = (files.keys.maxOrNull() ?: 0L) + 1
        files[id] = File(photo.parentFile, "saved_$id").apply { createNewFile() }
        saved += id
        return ContentUris.withAppendedId(uri, id)
    }
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        files.remove(ContentUris.parseId(uri))
        return 1
    }
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        lateinit var photo: File
        val files = mutableMapOf<Long, File>()
        val saved = mutableListOf<Long>()

        /** The images the app saved to the gallery, oldest first. */
        fun savedImages(): List<Bitmap> = saved.mapNotNull { files[it] }.map { BitmapFactory.decodeFile(it.path) }
    }
}

/** Taps the position of an Epoxy list whose model passes the test. */
internal fun RecyclerView.tapModel(part: (View) -> View = { it }, test: (EpoxyModel<*>) -> Boolean) {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    val adapter = adapter as EpoxyControllerAdapter
    val position = (0 until adapter.itemCount).first { test(adapter.getModelAtPosition(it)) }
    scrollToPosition(position)
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    part(findViewHolderForAdapterPosition(position)!!.itemView).performClick()
}

/**
 * As a user: Home, the service's cell, the picker, the photo in the gallery; Home opens the
 * service's screen with the picked image, which is returned.
 */
internal fun <T : Activity> AppStart.pickFromHome(service: String, photo: Bitmap): T {
    val file = File(IxveLioApplication.instance.cacheDir, "gallery_photo.png")
    file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
    DeviceGallery.photo = file
    DeviceGallery.files.clear()
    DeviceGallery.saved.clear()
    DeviceGallery.files[1L] = file
    Robolectric.setupContentProvider(DeviceGallery::class.java, "media")
    shadowOf(IxveLioApplication.instance).grantPermissions(
        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES"
    )
    val home = home()
    home.binding.rvServices.tapModel { (it as? ServiceViewModel_)?.service?.id == service }
    idle()
    val request = shadowOf(home).peekNextStartedActivityForResult()
    val picker: ImagePickerActivity = next(home)
    picker.binding.rvImages.tapModel { (it as? ImageEpoxyModel_)?.imageUri?.authority == "media" }
    idle()
    shadowOf(home).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    idle()
    return next(home)
}

/** A red square on a plain white background. */
internal fun shape(): Bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).apply {
    eraseColor(Color.WHITE)
    Canvas(this).drawRect(40f, 25f, 80f, 65f, Paint().apply { color = Color.RED })
}

/** The pixel at fractions of the width and height. */
internal fun Bitmap.at(fx: Double, fy: Double) = getPixel((width * fx).toInt(), (height * fy).toInt())

/** The fragment the remove-background screen's nav host shows. */
internal fun RemoveBackgroundActivity.current(): Fragment {
    val host = supportFragmentManager.findFragmentById(R.id.remove_background_nav_host) as NavHostFragment
    return host.childFragmentManager.primaryNavigationFragment!!
}

/** Home, remove background, the shape; the editor once the backend's mask is in. */
internal fun AppStart.openRemoveBackgroundEditor(): RemoveBackgroundMainEditorFragment {
    val screen: RemoveBackgroundActivity = pickFromHome("remove_background", shape())
    val editor = screen.current() as RemoveBackgroundMainEditorFragment
    until { editor.removeBackgroundViewModel.uiStateFlow.value.maskBitmap != null }
    return editor
}

/** The editor's edit background, once the cut-out and the backend's photo categories are in. */
internal fun AppStart.openEditBackground(editor: RemoveBackgroundMainEditorFragment): EditBackgroundFragment {
    val screen = editor.requireActivity() as RemoveBackgroundActivity
    editor.binding!!.editBackground.performClick()
    until { screen.current() is EditBackgroundFragment }
    val edit = screen.current() as EditBackgroundFragment
    until { edit.getViewModel().uiState.value.let { it.editBitmap != null && it.backgroundTypes.size > 2 } }
    return edit
}

/** Save through the tier popup's free path; the image the gallery got. */
internal fun AppStart.saveOnTheFreePath(screen: Fragment, save: View): Bitmap {
    save.performClick()
    idle()
    screen.childFragmentManager.fragments.filterIsInstance<TierSelectionDialogFragment>().single()
        .requireView().findViewById<View>(R.id.vFree).performClick()
    until { DeviceGallery.saved.isNotEmpty() }
    return DeviceGallery.savedImages().single()
}

/** One finger drawn over a view from (x0, y0) to (x1, y1), in the view's coordinates. */
internal fun View.drag(x0: Float, y0: Float, x1: Float, y1: Float, steps: Int = 8, during: () -> Unit = {}) {
    val t = SystemClock.uptimeMillis()
    dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0))
    for (i in 1..steps) {
        val f = i / steps.toFloat()
        dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * f, y0 + (y1 - y0) * f, 0))
    }
    during()
    dispatchTouchEvent(MotionEvent.obtain(t, t + steps * 16 + 16, MotionEvent.ACTION_UP, x1, y1, 0))
}

/** A press on a view, held while during() runs. */
internal fun View.hold(during: () -> Unit) {
    val t = SystemClock.uptimeMillis()
    dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width / 2f, height / 2f, 0))
    during()
    dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, width / 2f, height / 2f, 0))
}
