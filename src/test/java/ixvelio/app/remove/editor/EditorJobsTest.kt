package ixvelio.app.remove.editor

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.epoxy.ServiceViewModel_
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.remove.AppStart
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.photoeditor.EditorActivity
import ixvelio.app.remove.screen.photoeditor.text.pager.TextItemModel
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import java.io.File

/**
 * The photo editor from the start: Home, the editor cell, a photo taken with the picker's camera
 * tile, then the editor's tools. GPUImage needs OpenGL, which Robolectric lacks: filter and adjust
 * jobs check the filter the editor chose, not its rendering.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorJobsTest {

    @get:Rule
    val app = AppStart()

    /** The device's gallery: each inserted image is a file the test can read back. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, (saved.size + 1).toLong()).also {
            saved += File.createTempFile("gallery", ".png")
        }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(saved[ContentUris.parseId(uri).toInt() - 1], ParcelFileDescriptor.parseMode(mode))
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri) = "image/png"
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
        companion object { val saved = mutableListOf<File>() }
    }

    @Test
    fun textFromTheStylesIsSavedIntoTheGallery() {
        val editor = openEditorFromHome()
        tool(editor, R.string.editor_tool_text)
        val graphics = editor.getPhotoEditorView().graphicView
        assertFalse(graphics.hasGraphics())
        textTab(editor, "Basic")
        tap(firstEpoxyList(editor.getEditorToolMenu().menuText) { it is TextItemModel }) { it is TextItemModel }
        app.idle()
        assertTrue(graphics.hasGraphics())

        Gallery.saved.clear()
        editor.binding.toolbar.tvSave.performClick()
        app.idle()
        // the rewarded ad completes, then the capture with the text goes to the gallery
        assertEquals(1, Gallery.saved.size)
        val saved = BitmapFactory.decodeFile(Gallery.saved[0].path)
        assertEquals(PHOTO_W, saved.width)
        assertTrue("text drawn over the photo", pixels(saved).any { it != PHOTO_COLOR })
    }

    @Test
    fun undoTakesTheTextAwayAndRedoBringsItBack() {
        val editor = openEditorFromHome()
        tool(editor, R.string.editor_tool_text)
        textTab(editor, "Basic")
        tap(firstEpoxyList(editor.getEditorToolMenu().menuText) { it is TextItemModel }) { it is TextItemModel }
        app.idle()
        val graphics = editor.getPhotoEditorView().graphicView
        assertTrue(editor.binding.btnUndo.isEnabled)
        editor.binding.btnUndo.performClick()
        app.idle()
        assertFalse(graphics.hasGraphics())
        assertTrue(editor.binding.btnRedo.isEnabled)
        editor.binding.btnRedo.performClick()
        app.idle()
        assertTrue(graphics.hasGraphics())
    }

    // --- the way a user gets there ---

    private fun openEditorFromHome(): EditorActivity {
        // FileProvider keeps the roots of the first test's data dir; each test has its own
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        Robolectric.setupContentProvider(Gallery::class.java, "media")
        shadowOf(IxveLioApplication.instance).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        // GPUImage refuses to start on a device without OpenGL ES 2
        val am = IxveLioApplication.instance.getSystemService(android.app.ActivityManager::class.java)
        shadowOf(am).setDeviceConfigurationInfo(android.content.pm.ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        val home = app.home()
        tap(home.binding.rvServices) { it is ServiceViewModel_ && it.service.id == "editor" }
        app.idle()
        val picker: ImagePickerActivity = app.open(shadowOf(home).nextStartedActivityForResult.intent)
        takePhoto(picker)
        return app.next(picker)
    }

    /** The camera tile; the camera app writes the photo where the picker asked. */
    private fun takePhoto(picker: ImagePickerActivity) {
        tap(picker.binding.rvImages) { it is CameraEpoxyModel_ || it is EmptyImageEpoxyModel_ }
        app.idle()
        val camera = shadowOf(picker).nextStartedActivityForResult.intent
        val out = camera.getParcelableExtra<Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
        val photo = Bitmap.createBitmap(PHOTO_W, 150, Bitmap.Config.ARGB_8888).apply { eraseColor(PHOTO_COLOR) }
        picker.contentResolver.openOutputStream(out)!!.use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null)
        app.idle()
    }

    private fun tool(editor: EditorActivity, title: Int) {
        val nav = editor.binding.mainBottomNavigation
        (0 until nav.childCount).map { nav.getChildAt(it) as android.widget.TextView }
            .first { it.text == editor.getString(title) }.performClick()
        app.idle()
    }

    private fun textTab(editor: EditorActivity, title: String) {
        val tabs = editor.getEditorToolMenu().menuText.findViewById<com.google.android.material.tabs.TabLayout>(R.id.rv_tab)
        val tab = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }
        tab.view.performClick()
        app.idle()
        // the pager's smooth scroll to the tab's page, ended at once
        val pager = editor.getEditorToolMenu().menuText.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewpager)
        pager.setCurrentItem(tab.position, false)
        app.idle()
    }

    private fun firstEpoxyList(root: View, match: (EpoxyModel<*>) -> Boolean): RecyclerView {
        repeat(3) { layout(root.rootView); app.idle(2) }
        fun find(v: View): RecyclerView? {
            val adapter = (v as? RecyclerView)?.adapter as? EpoxyControllerAdapter
            if (adapter != null && (0 until adapter.itemCount).any { match(adapter.getModelAtPosition(it)) }) return v as RecyclerView
            return (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        }
        fun dump(v: View, d: String) { println(d + v.javaClass.simpleName + " " + v.width + "x" + v.height + " vis=" + v.visibility + " " + ((v as? RecyclerView)?.adapter?.itemCount)); (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { dump(g.getChildAt(it), "$d  ") } } }
        return find(root) ?: run { dump(root, ""); error("no list with such an item") }
    }

    private fun tap(rv: RecyclerView, match: (EpoxyModel<*>) -> Boolean) {
        val adapter = rv.adapter as EpoxyControllerAdapter
        val pos = (0 until adapter.itemCount).first { match(adapter.getModelAtPosition(it)) }
        rv.scrollToPosition(pos)
        layout(rv.rootView)
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
    }

    private fun layout(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    private fun pixels(b: Bitmap) = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }.toList()

    private companion object {
        const val PHOTO_W = 200
        val PHOTO_COLOR = Color.rgb(200, 60, 60)
    }
}
