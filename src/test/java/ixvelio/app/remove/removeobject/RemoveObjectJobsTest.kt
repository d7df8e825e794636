/*
 * Runs the remove-object editor end to end under Robolectric with native graphics. Before each
 * test, a 240×160 picture is written to a temp file and served as the only gallery item by a
 * content provider registered under the "media" authority, the backend server is started and the
 * network is marked online. Tests either walk Home, the picker and the editor by hand, or call
 * openEditor, which marks the onboarding flags seen, prepares BitmapHandler's files and launches
 * the activity directly. They then act through clicks and dispatched touch events and check pixels
 * of the shown bitmap, view visibility, view-model state, prefs and recorded analytics event
 * names. Gallery.files is static state shared by setUp, the provider and job9's read of id 2.
 */
package ixvelio.app.remove.removeobject

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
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
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.dialog.ImageQualityDialog
import com.google.firebase.analytics.FirebaseAnalytics
import e.Prefs
import ixvelio.app.remove.AppStart
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.BottomToolsView.ToolMode
import ixvelio.app.remove.customview.SnapDrawingView
import ixvelio.app.remove.screen.editor.RemoveObjectActivity
import ixvelio.app.remove.screen.editor.getViewModel
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.server.BackendStandIn
import util.BitmapHandler

/**
 * The remove-object editor, from Home's "Remove Object" cell through the picker to the editor,
 * on a picture of a red box and a blue disc on white, with the backend stand-in answering.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemoveObjectJobsTest {

    /**
     * Every test goes through this rule's home, open, next, idle and until calls to start screens
     * and wait for conditions.
     */
    @get:Rule
    val app = AppStart()

    /**
     * One server per test: started in setUp and stopped in tearDown.
     */
    private lateinit var server: BackendStandIn
    /**
     * The gallery serves this file as id 1, and openEditor also hands it straight to
     * BitmapHandler.
     */
    private lateinit var picked: File
    /**
     * A getter, so the application context is looked up again on each use.
     */
    private val context get() = ApplicationProvider.getApplicationContext<Application>()

    /** The device gallery: the picture the test drew, and the images the app saves. */
    class Gallery : ContentProvider() {
        // Returning true reports the provider as loaded.
        override fun onCreate() = true
        // Projection, selection and sort are ignored: every file id becomes one row, highest id
        // first, with the id reused as date_added and every row in the "Camera" bucket. Right
        // after setUp this is a single row, id 1.
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf("_id", "bucket_display_name", "date_added")).apply {
                files.keys.sortedDescending().forEach { addRow(arrayOf<Any>(it, "Camera", it)) }
            }
        // The Bundle-based overload forwards to the one above, so either query API gets the same
        // rows, and the cancellation signal is ignored.
        override fun query(uri: Uri, projection: Array<out String>?, args: Bundle?, cancel: CancellationSignal?): Cursor =
            query(uri, projection, null, null, null)
        // The file id is the URI's last path segment. An id missing from files makes getValue
        // throw NoSuchElementException, and a non-numeric segment makes toLong throw
        // NumberFormatException.
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(files.getValue(uri.lastPathSegment!!.toLong()), ParcelFileDescriptor.parseMode(mode))
        // The same type is reported for every URI.
        override fun getType(uri: Uri) = "image/jpeg"
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // The new id is the highest key plus one, so the first save after setUp gets id 2,
            // which job9 reads back. max() needs a non-empty map, which setUp guarantees by
            // putting id 1 first.
            val id = files.keys.max() + 1
            // Each insert is backed by a new, empty temp file.
            files[id] = File.createTempFile("saved", ".jpg")
            // The id is appended as a path segment, the same form openFile parses back through
            // lastPathSegment.
            return Uri.withAppendedPath(uri, id.toString())
        }
        // Nothing is deleted, and zero rows are reported.
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        // Nothing is updated, and zero rows are reported.
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        companion object {
            /**
             * The map is static, so every provider instance and the test methods see the same
             * entries. That is why setUp clears it each time.
             */
            val files = linkedMapOf<Long, File>()
        }
    }

    private companion object {
        /**
         * setUp sets every one of these flags to false, so job1 sees a first run. openEditor sets
         * them all to true, so the other tests get no tutorial or tooltips.
         */
        val PREFS = listOf("SHOWN_AI_TUTORIAL", "show_brush", "SHOWN_ONE_TOUCH_TUTORIAL", "SHOWN_TOOLTIP_EXPLAIN_BRUSH_TOOL",
            "SHOWN_TOOLTIP_EXPLAIN_LASSO_TOOL", "SHOWN_REMOVAL_TUTORIAL")
    }

    @Before
    fun setUp() {
        // Grants the storage and media-image permissions up front, so the app's permission checks
        // pass before it reads the gallery.
        shadowOf(context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
        // A new temp file per test; PNG is lossless, so the quality argument 100 has no effect.
        picked = File.createTempFile("pick", ".png")
        picked.outputStream().use { picture().compress(Bitmap.CompressFormat.PNG, 100, it) }
        // A new user: no tutorial or tooltip seen yet
        for (key in PREFS) Prefs.putBoolean(key, false, Prefs.sharedPreferences())
        // This drops the previous test's saved entries, so id 1 is always the picture and the next
        // insert is id 2.
        Gallery.files.clear()
        Gallery.files[1L] = picked
        // "media" is the MediaStore authority, so the app's MediaStore queries and file opens
        // reach Gallery. files is filled before this line.
        Robolectric.setupContentProvider(Gallery::class.java, "media")
        // The value that useAsBackend returns is kept, so that tearDown can stop it.
        server = BackendStandIn.start().useAsBackend()
        // Every test starts online, and the offline test switches this off itself.
        online(true)
    }

    /**
     * Stops this test's server.
     */
    @After
    fun tearDown() = server.stop()

    /** White, with a red box (30..90, 40..110) and a blue disc around (170, 80). */
    private fun picture(): Bitmap = Bitmap.createBitmap(240, 160, Bitmap.Config.ARGB_8888).apply {
        val canvas = Canvas(this)
        canvas.drawColor(Color.WHITE)
        // The box spans x 30..90 and y 40..110, which is 60 × 70 = 4200 px. The tests probe (60,
        // 75) in its middle and (35, 45) near its corner.
        canvas.drawRect(30f, 40f, 90f, 110f, Paint().apply { color = Color.RED })
        // A radius of 30 covers x 140..200, an area of π·30² ≈ 2827 px. (170, 80) and (145, 80)
        // lie inside it, and its left edge at 140 is past 120, which tests use to tell the disc
        // from the box.
        canvas.drawCircle(170f, 80f, 30f, Paint().apply { color = Color.BLUE })
    }

    /**
     * Off still sets a capabilities object on the active network; it just lacks
     * NET_CAPABILITY_INTERNET.
     */
    private fun online(on: Boolean) {
        val cm = context.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        // Only the internet capability is added when online.
        if (on) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * Every channel must be above 0xB0, so a near-white fill left by removal passes. Pure red
     * (255, 0, 0) fails here but passes isRed.
     */
    private fun isWhitish(c: Int) = Color.red(c) > 0xB0 && Color.green(c) > 0xB0 && Color.blue(c) > 0xB0
    /**
     * A strong red channel with weak green and blue; white (255, 255, 255) fails because its green
     * is not below 0x40.
     */
    private fun isRed(c: Int) = Color.red(c) > 0xC0 && Color.green(c) < 0x40 && Color.blue(c) < 0x40

    /**
     * Keeps only the first element of each recorded pair, the event name that the tests look for.
     */
    private fun events() = FirebaseAnalytics.getInstance(context).events.map { it.first }

    /** A user who has seen the tutorial opens the editor as the picker hands it the picture. */
    private fun openEditor(extra: Intent.() -> Unit = {}): RemoveObjectActivity {
        // Unlike setUp, marks every onboarding flag as seen, so no tutorial or tooltip covers the
        // editor.
        for (key in PREFS) Prefs.putBoolean(key, true, Prefs.sharedPreferences())
        // Takes the BitmapHandler from Koin's global context.
        val handler = GlobalContext.get().get<BitmapHandler>(BitmapHandler::class)
        // The editor is opened here without the picker, so the picture is first written through
        // the handler into its cache path (size argument 3000) and its output file (size argument
        // 1200).
        handler.initProcessBitmap(Uri.fromFile(picked), 3000, File(handler.cachePath()))
        handler.initProcessBitmap(Uri.fromFile(picked), 1200, handler.outputFile())
        // extra is applied after the fixed extras, so a caller can add or override any of them, as
        // job7 does with EXTRA_SHOULD_OPEN_ONE_TOUCH.
        val intent = Intent(context, RemoveObjectActivity::class.java)
            .putExtra("ARG_IS_SAMPLE_IMAGE", false).putExtra("ARG_PICKER_IS_CLOSED", true).apply(extra)
        val editor: RemoveObjectActivity = app.open(intent)
        // Returns only once the view model holds a bitmap, so callers can act on the pad straight
        // away.
        app.until { editor.getViewModel().bitmap.value != null }
        return editor
    }

    /**
     * Reads the bitmap from the main ImageView; the cast throws if its drawable is not a
     * BitmapDrawable.
     */
    private fun RemoveObjectActivity.shown(): Bitmap = (binding.vSnapPad.binding.imgMain.drawable as BitmapDrawable).bitmap

    /** AUTO tab, scan, select every object, remove; returns once the edited image is shown. */
    private fun RemoveObjectActivity.removeAllDetected() {
        binding.bottomToolsView.selectMode(ToolMode.AUTO)
        // Select-all is only clicked once the scan has listed objects.
        app.until { binding.vObjectDetect.objects.isNotEmpty() }
        binding.vObjectDetect.binding.btnSelectAll.performClick()
        // Completion is detected by the history growing past its size before the click, whatever
        // that size was.
        val before = getViewModel().editHistory.size
        binding.vRemove.performClick()
        app.until { getViewModel().editHistory.size > before }
    }

    @Test
    fun job1_homePickerOpensTheEditorOnThePickedImageWithTutorialAndAd() {
        val home = app.home()
        // Relies on "Remove Object" being the first laid-out cell.
        home.binding.rvServices.getChildAt(0).performClick() // "Remove Object"
        app.idle()
        // Takes Home's picker intent off the started-activity queue; the same intent is passed
        // back in receiveResult below.
        val pickIntent = shadowOf(home).nextStartedActivity
        val controller = Robolectric.buildActivity(ixvelio.app.remove.screen.picker.ImagePickerActivity::class.java, pickIntent)
        // Home is set as the caller before setup(), so the picker runs as if Home had started it
        // for a result.
        shadowOf(controller.get()).setCallingActivity(home.componentName)
        val picker = controller.setup().get()
        app.idle()
        val images = picker.findViewById<RecyclerView>(R.id.rvImages)
        images.getChildAt(images.childCount - 1).performClick() // the gallery's only picture
        // The picker finishing marks the point at which its result code and intent can be read.
        app.until { picker.isFinishing }
        // Hands the picker's result to Home, which then starts the editor that app.next(home)
        // returns.
        shadowOf(home).receiveResult(pickIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        app.idle()
        val editor: RemoveObjectActivity = app.next(home)
        app.until { editor.getViewModel().bitmap.value != null }

        // The picked picture is on the pad
        val shown = editor.shown()
        // The picture is shown at its own 240×160 size, so picture coordinates can be probed
        // directly.
        assertEquals(240 to 160, shown.width to shown.height)
        // (60, 75) is inside the red box, and (10, 10) is on the white background.
        assertTrue(isRed(shown.getPixel(60, 75)) && isWhitish(shown.getPixel(10, 10)))
        assertTrue("EDITOR_LAUNCH" in events())
        // First run: the three-step tutorial, then the brush tooltip once
        val tutorial = editor.tutorialBinding!!
        assertEquals(View.VISIBLE, tutorial.root.visibility)
        // Three prompts in order: auto AI, brush, then one touch. The third Next hides the panel.
        assertEquals(editor.getString(R.string.tutorial_prompt_select_autoai), tutorial.tvPrompt.text)
        tutorial.btnNext.performClick()
        assertEquals(editor.getString(R.string.tutorial_prompt_select_brush), tutorial.tvPrompt.text)
        tutorial.btnNext.performClick()
        assertEquals(editor.getString(R.string.tutorial_prompt_one_touch), tutorial.tvPrompt.text)
        tutorial.btnNext.performClick()
        app.idle()
        assertEquals(View.GONE, tutorial.root.visibility)
        assertTrue(Prefs.getBoolean("SHOWN_ONE_TOUCH_TUTORIAL", false, Prefs.sharedPreferences()))
        // The brush tooltip flag is set later than the tutorial closes, so the test waits for it.
        app.until { Prefs.getBoolean("SHOWN_TOOLTIP_EXPLAIN_BRUSH_TOOL", false, Prefs.sharedPreferences()) }
        assertTrue(Prefs.getBoolean("SHOWN_TOOLTIP_EXPLAIN_BRUSH_TOOL", false, Prefs.sharedPreferences()))
        // The info button brings the tutorial back
        editor.binding.imgInfo.performClick()
        assertEquals(View.VISIBLE, tutorial.root.visibility)
    }

    @Test
    fun job2_toolTabsSwitchThePanels() {
        val editor = openEditor()
        val b = editor.binding
        // The editor opens in MANUAL mode with the manual panel shown.
        assertEquals(ToolMode.MANUAL, b.bottomToolsView.mode)
        assertEquals(View.VISIBLE, b.vEditor.visibility)
        b.bottomToolsView.selectMode(ToolMode.AUTO)
        app.idle()
        // The visibilities are listed in the order detect panel, manual panel, one-touch panel.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(b.vObjectDetect, b.vEditor, b.oneTouchStateView).map { it.visibility })
        assertEquals(ToolMode.AUTO, b.vSnapPad.getCurrentTool())
        b.bottomToolsView.selectMode(ToolMode.ONE_TOUCH)
        app.idle()
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), listOf(b.vObjectDetect, b.vEditor, b.oneTouchStateView).map { it.visibility })
        assertEquals(ToolMode.ONE_TOUCH, b.vSnapPad.getCurrentTool())
    }

    @Test
    fun job3_aiScanListsTheObjectsSmallestFirstWithThumbnails() {
        val editor = openEditor()
        editor.binding.bottomToolsView.selectMode(ToolMode.AUTO)
        val list = editor.binding.vObjectDetect
        app.until { list.objects.isNotEmpty() }
        // Two objects: the box and the disc.
        assertEquals(2, list.objects.size)
        // The disc (about 2800 px) is smaller than the box (4200 px)
        val areas = list.objects.map { (it.box[2] - it.box[0]) * (it.box[3] - it.box[1]) }
        assertEquals(areas.sorted(), areas)
        // The first (smallest) object starts past x 120, so it is the disc, whose left edge is at
        // 140.
        assertTrue(list.objects[0].box[0] > 120f)
        assertTrue(list.objects.all { !it.maskImageBase64.isNullOrEmpty() })
        assertEquals(2, list.adapter.itemCount)
        // Compare the offline test, where the session id stays empty.
        assertTrue(editor.getViewModel().sessionId.isNotEmpty())
    }

    @Test
    fun job3_offlineScanSendsNothingAndShowsNoObjects() {
        // The network goes offline before the editor opens.
        online(false)
        val editor = openEditor()
        editor.binding.bottomToolsView.selectMode(ToolMode.AUTO)
        // idle rather than until, since no objects are expected to arrive.
        app.idle()
        assertTrue(editor.binding.vObjectDetect.objects.isEmpty())
        assertEquals("", editor.getViewModel().sessionId)
    }

    @Test
    fun job4_selectObjectsByListAndByTapOnTheImage() {
        val editor = openEditor()
        val b = editor.binding
        b.bottomToolsView.selectMode(ToolMode.AUTO)
        app.until { b.vObjectDetect.objects.isNotEmpty() }
        b.vObjectDetect.binding.btnSelectAll.performClick()
        // Select-all selects the mask ids "1" and "2" and shows the remove button. Clicking it a
        // second time clears the selection.
        assertEquals(setOf("1", "2"), b.vSnapPad.getSelectedIds().toSet())
        assertEquals(View.VISIBLE, b.vRemove.visibility)
        b.vObjectDetect.binding.btnSelectAll.performClick()
        assertTrue(b.vSnapPad.getSelectedIds().isEmpty())
        // A tap inside the red box on the canvas selects it
        tap(editor, 60f, 75f)
        // The box's left edge is 30, while the disc's is about 140.
        val box = b.vObjectDetect.objects.first { it.box[0] < 100f }
        assertEquals(listOf(box.maskId), b.vSnapPad.getSelectedIds())
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        // Down time and event time are the same; the event is recycled once it has been
        // dispatched.
        val event = MotionEvent.obtain(t, t, action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    /** Where the picture's pixel (x, y) is on the pad, as the drawing view places the image. */
    private fun RemoveObjectActivity.onPad(x: Float, y: Float) =
        floatArrayOf(x, y).also { (binding.vSnapPad.binding.vIxveLio as SnapDrawingView).matrix.mapPoints(it) }

    /** A tap on the picture's pixel (x, y). */
    private fun tap(editor: RemoveObjectActivity, x: Float, y: Float) {
        val pad = editor.binding.vSnapPad
        val (px, py) = editor.onPad(x, y)
        // A down and an up with no move in between, then idle so the selection settles.
        touch(pad, MotionEvent.ACTION_DOWN, px, py)
        touch(pad, MotionEvent.ACTION_UP, px, py)
        app.idle()
    }

    @Test
    fun job5_brushAndLassoOverTheObjectsRemoveThem() {
        val editor = openEditor()
        val b = editor.binding
        val pad = b.vSnapPad
        val draw = pad.binding.vIxveLio as SnapDrawingView
        // The strokes below are mapped only after the image has been placed.
        app.until { !draw.imageBounds.isEmpty }
        // The slider sets the brush as the preview shows it, whatever the pinch zoom (1x to 4x)
        pad.zoomTo(8f, false)
        b.vEditor.binding.slider.value = 100f
        assertEquals(4f, pad.zoom, 0.01f)
        assertEquals(100f / 4 / 2, draw.brushSize, 0.01f)
        pad.zoomTo(1f, false)
        // At zoom 1, slider 120 makes the preview 120 px wide and the brush 120 / 1 / 2 = 60.
        b.vEditor.binding.slider.value = 120f
        assertEquals(View.VISIBLE, b.vSliderSize.visibility)
        assertEquals(120, b.vSliderSize.layoutParams.width)
        assertEquals(60f, draw.brushSize, 0.01f)
        // Sends down and moves but no up, so the caller can check state in the middle of a stroke.
        fun stroke(vararg points: Pair<Float, Float>) {
            val p = points.map { editor.onPad(it.first, it.second) }
            touch(pad, MotionEvent.ACTION_DOWN, p[0][0], p[0][1])
            for (q in p.drop(1)) touch(pad, MotionEvent.ACTION_MOVE, q[0], q[1])
        }
        // A brush stroke over the blue disc, with the magnifier shown while drawing
        stroke(150f to 80f, 160f to 80f, 170f to 80f, 180f to 80f)
        assertEquals(View.VISIBLE, b.minimap.visibility)
        // Lifting the finger at (190, 80) ends the brush stroke and hides the magnifier.
        editor.onPad(190f, 80f).let { touch(pad, MotionEvent.ACTION_UP, it[0], it[1]) }
        assertNotEquals(View.VISIBLE, b.minimap.visibility)
        // A lasso around the red box
        b.vEditor.binding.tabLayout.getTabAt(1)!!.select()
        assertTrue(draw.isLassoMode)
        // The rectangle 20..100 × 30..120 encloses the box (30..90 × 40..110), and the up at the
        // start point closes it.
        stroke(20f to 30f, 100f to 30f, 100f to 120f, 20f to 120f)
        editor.onPad(20f, 30f).let { touch(pad, MotionEvent.ACTION_UP, it[0], it[1]) }
        app.idle()
        // The next frame, as the device draws it, builds the mask from the strokes
        editor.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        // Two actions: the brush stroke and the lasso.
        assertEquals(2, draw.actions.size)
        assertEquals(View.VISIBLE, b.vRemove.visibility)
        val before = editor.getViewModel().editHistory.size
        b.vRemove.performClick()
        app.until { editor.getViewModel().editHistory.size > before }
        val after = editor.shown()
        // (60, 75) and (35, 45) fall in the box, while (170, 80) and (145, 80) fall in the disc.
        assertTrue(isWhitish(after.getPixel(60, 75)) && isWhitish(after.getPixel(170, 80)))
        assertTrue(isWhitish(after.getPixel(35, 45)) && isWhitish(after.getPixel(145, 80)))
        assertTrue("EDITOR_MANUAL_LASSO_DRAW" in events() && "EDITOR_MANUAL_BRUSH_DRAW" in events())
    }

    @Test
    fun job6_removeTheSelectedObjectsReplacesTheImage() {
        val editor = openEditor()
        editor.removeAllDetected()
        val after = editor.shown()
        assertTrue(isWhitish(after.getPixel(60, 75)))
        assertTrue(isWhitish(after.getPixel(170, 80)))
        // Save and undo become enabled after one edit.
        assertTrue(editor.binding.tvSave.isEnabled)
        assertTrue(editor.binding.btnUndo.isEnabled)
    }

    @Test
    fun job7_oneTouchSuggestsAndRemovesAll() {
        val editor = openEditor { putExtra("EXTRA_SHOULD_OPEN_ONE_TOUCH", true) }
        val vm = editor.getViewModel()
        // Waits for the one-touch status to reach 3 before reading suggestions; 4 is then awaited
        // after remove all.
        app.until { vm.oneTouchUiState.value.status == 3 }
        // Only small objects are suggested: the disc, not the box
        val suggested = vm.oneTouchUiState.value.suggestedObject
        assertEquals(1, suggested.size)
        // The single suggestion starts past x 120, so it is the disc.
        assertTrue(suggested[0].box[0] > 120f)
        editor.binding.oneTouchStateView.binding.removeAll.performClick()
        app.until { vm.oneTouchUiState.value.status == 4 }
        val after = editor.shown()
        assertTrue(isWhitish(after.getPixel(170, 80)))
        // The box was not suggested, so it stays red.
        assertTrue(isRed(after.getPixel(60, 75)))
        assertTrue("EDITOR_1TOUCH_SUGGESTION_REMOVED_LAUNCH" in events())
    }

    @Test
    fun job8_undoRedoRevertAndCompare() {
        val editor = openEditor()
        val b = editor.binding
        editor.removeAllDetected()
        val vm = editor.getViewModel()
        b.btnUndo.performClick()
        // Undoing the single edit empties the history and shows the red box again.
        app.until { vm.editHistory.isEmpty() }
        assertTrue(isRed(editor.shown().getPixel(60, 75)))
        // the word under undo looks disabled with it
        assertFalse(b.btnUndo.isEnabled || b.tvUndo.isEnabled)
        assertTrue(b.btnRedo.isEnabled)
        b.btnRedo.performClick()
        // Redo is done once the history is refilled and the bitmap differs from the original.
        app.until { vm.editHistory.isNotEmpty() && vm.bitmap.value != vm.originalBitmap }
        assertTrue(isWhitish(editor.shown().getPixel(60, 75)))
        // Press and hold shows the original
        val original = b.vSnapPad.binding.imgOriginal
        // (1, 1) is inside the button, and the original shows only while the press lasts.
        touch(b.btnPreview, MotionEvent.ACTION_DOWN, 1f, 1f)
        assertEquals(View.VISIBLE, original.visibility)
        touch(b.btnPreview, MotionEvent.ACTION_UP, 1f, 1f)
        assertNotEquals(View.VISIBLE, original.visibility)
        // Revert all asks first
        b.imgReload.performClick()
        app.idle()
        // The confirm dialog is the most recently added fragment.
        val popup = editor.supportFragmentManager.fragments.last() as app.dialog.ConfirmDialogFragment
        assertEquals(editor.getString(R.string.popup_revert_body), popup.getBinding().tvContent.text)
        popup.getBinding().vConfirm.performClick()
        app.until { vm.editHistory.isEmpty() }
        assertTrue(isRed(editor.shown().getPixel(60, 75)))
    }

    @Test
    fun job9_freeUserSavesHighQualityAfterTheRewardedAd() {
        val editor = openEditor()
        editor.removeAllDetected()
        editor.binding.tvSave.performClick()
        app.idle()
        // Found by its tag; the cast throws if a different dialog is shown.
        val dialog = editor.supportFragmentManager.findFragmentByTag("DownloadImageSelectionFragment") as ImageQualityDialog
        dialog.getBinding().vHighQuality.performClick()
        app.until { editor.getViewModel().savedImage != null }
        // Id 2 is the first insert after setUp's id 1.
        val saved = BitmapFactory.decodeFile(Gallery.files.getValue(2L).path)
        assertNotNull(saved)
        // Saved from the full-size original: the objects are gone, the rest as it was
        val scale = saved.width / 240f
        assertTrue(isWhitish(saved.getPixel((60 * scale).toInt(), (75 * scale).toInt())))
        assertTrue(isWhitish(saved.getPixel((170 * scale).toInt(), (80 * scale).toInt())))
        assertTrue(editor.getViewModel().imageSaved)
        // The save count is written after savedImage is set, so the test waits for it.
        app.until { editor.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getInt("SAVED_REMOVE_IMAGE_COUNT", 0) == 1 }
        assertEquals(1, editor.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getInt("SAVED_REMOVE_IMAGE_COUNT", 0))
    }

    @Test
    fun job10_backWithUnsavedChangesAsksFirst() {
        val editor = openEditor()
        editor.removeAllDetected()
        editor.binding.imgBack.performClick()
        app.idle()
        // Back with an unsaved edit opens a dialog instead of finishing.
        assertFalse(editor.isFinishing)
        val popup = editor.supportFragmentManager.fragments.last() as app.dialog.ConfirmDialogFragment
        assertEquals(editor.getString(R.string.popup_back_body), popup.getBinding().tvContent.text)
        popup.getBinding().vConfirm.performClick()
        app.idle()
        // Confirming the dialog finishes the editor.
        assertTrue(editor.isFinishing)
    }
}
