/*
 * Drives the edit-background screen end to end under Robolectric with native graphics. The
 * AppStart rule opens the remove-background editor from Home and then the edit-background fragment
 * on top of it. Each test taps real views and waits with app.idle or app.until. It then checks
 * view-model state, the drawable the preview shows, and the bitmap written by saveOnTheFreePath. A
 * backend from BackendStandIn is started before each test and stopped after it, and it serves the
 * photo categories used here. Private helpers compare colours within a tolerance, count blurred
 * rows, find view centres and build two-finger gestures.
 */
package ixvelio.app.remove.removebg

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import colorpicker.ColorPickerDialog
import ixvelio.app.remove.AppStart
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.removebg.RemoveBackgroundActivity
import ixvelio.app.remove.screen.removebg.editbackground.AddColorItemViewModel
import ixvelio.app.remove.screen.removebg.editbackground.AddPhotoItemLargeModel
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundType
import ixvelio.app.remove.screen.removebg.editbackground.ColorItemView
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment
import ixvelio.app.remove.screen.removebg.editbackground.PhotoItemViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import pickermodels.ImageEpoxyModel_
import standin.server.BackendStandIn
import java.io.File
import java.net.URL

/** Edit background from Home: an uploaded photo with blur, a backend category, a custom colour, the object moved. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditBackgroundJobsTest {

    @get:Rule
    val app = AppStart()

    private lateinit var backend: BackendStandIn
    private lateinit var screen: RemoveBackgroundActivity

    @Before
    fun backend() {
        backend = BackendStandIn.start().useAsBackend()
    }

    @After
    fun stop() = backend.stop()

    /**
     * Keeps the editor's activity in screen; the upload test needs it to read the started activity
     * and to deliver the picker's result.
     */
    private fun openEditor() = app.openRemoveBackgroundEditor().also { screen = it.requireActivity() as RemoveBackgroundActivity }

    private fun background(edit: EditBackgroundFragment) = edit.binding.previewLayout.canvasLayout.transparentBackground

    /**
     * Compares red, green and blue, each within 9, and ignores alpha; for example, 0xFF3366CC and
     * 0xFF3A60C5 match, being 7, 6 and 7 apart.
     */
    private fun near(a: Int, b: Int) =
        Math.abs(Color.red(a) - Color.red(b)) < 10 && Math.abs(Color.green(a) - Color.green(b)) < 10 && Math.abs(Color.blue(a) - Color.blue(b)) < 10

    /** Rows of the column at x (a fraction) that are neither dark nor light: the blur of a sharp edge. */
    private fun Bitmap.greyRows(x: Double) = (0 until height).count { Color.green(getPixel((width * x).toInt(), it)) in 40..215 }

    @Test
    fun uploadedPhotoIsTheBackgroundBlurredAndSaved() {
        // the photo to upload: black above, white below, a sharp edge across the middle
        val photo = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).apply {
            // White first, then black over rows 0 to 44 of 90, so any column changes from black to
            // white at row 45 with no grey rows before blur.
            eraseColor(Color.WHITE)
            Canvas(this).drawRect(0f, 0f, 120f, 45f, Paint().apply { color = Color.BLACK })
        }
        val editor = openEditor()
        val edit = app.openEditBackground(editor)
        val file = File(IxveLioApplication.instance.cacheDir, "background_photo.png")
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Registers the cached PNG under gallery id 2; the picker lists it, and the picked uri's
        // last path segment is that id.
        DeviceGallery.files[2L] = file

        // Tab 1 is the upload tab: tab 0 holds the colours and tabs 2 and up hold the backend's
        // photo categories.
        edit.binding.tabLayout.getTabAt(1)!!.select()
        app.idle()
        edit.binding.rvBackground.tapModel { it is AddPhotoItemLargeModel }
        app.idle()
        // The request is read before the picker is taken, so its intent can be fed back to screen
        // together with the picker's result.
        val request = shadowOf(screen).peekNextStartedActivityForResult()
        val picker: ImagePickerActivity = app.next(screen)
        picker.binding.rvImages.tapModel { (it as? ImageEpoxyModel_)?.imageUri?.lastPathSegment == "2" }
        // The picker finishes itself after the tap, and its result code and intent are read only
        // after that.
        app.until { picker.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        app.idle()

        // the editor's own image is still the shape, not the uploaded photo
        val working = BitmapFactory.decodeFile(editor.removeBackgroundViewModel.uiStateFlow.value.imagePath)
        // Red at the centre is the square of the opened image, so choosing a background did not
        // replace the working image.
        assertTrue(near(Color.RED, working.at(0.5, 0.5)))
        val vm = edit.getViewModel()
        // selectedItemId pairs a background type with an id; for an uploaded photo, the id ends
        // with the gallery id, /2.
        val picked = vm.uiState.value.selectedItemId!!
        assertTrue(picked.first is BackgroundType.PhotoType)
        assertTrue(picked.second!!.endsWith("/2"))
        app.until { background(edit).drawable is BitmapDrawable }
        // Grey rows at 10% of the width in the unblurred preview; this is the baseline the blurred
        // preview must exceed.
        val sharp = (background(edit).drawable as BitmapDrawable).bitmap.greyRows(0.1)

        // the blur slider for a photo: the view reloads the photo blurred
        edit.binding.slider.value = 100f
        app.until { vm.uiState.value.blur == 100f }
        // More than 4 extra grey rows shows the preview was actually redrawn blurred, not just
        // that the slider value changed.
        app.until { (background(edit).drawable as BitmapDrawable).bitmap.greyRows(0.1) > sharp + 4 }
        val shown = (background(edit).drawable as BitmapDrawable).bitmap

        val saved = app.saveOnTheFreePath(edit, edit.binding.save)
        // the photo's dark top and light bottom where the white was, the edge blurred; the square kept
        assertTrue(Color.green(saved.at(0.1, 0.1)) < 40)
        assertTrue(Color.green(saved.at(0.1, 0.9)) > 215)
        // blurred as much as the preview: as many of the rows grey
        assertEquals(shown.greyRows(0.1).toDouble() / shown.height, saved.greyRows(0.1).toDouble() / saved.height, 0.08)
        // The centre is the square's red in the saved output: red above 240, green below 16.
        assertTrue(Color.red(saved.at(0.5, 0.5)) > 240 && Color.green(saved.at(0.5, 0.5)) < 16)
    }

    @Test
    fun categoryPhotoThenCustomColourWithTheObjectMoved() {
        val edit = app.openEditBackground(openEditor())
        val vm = edit.getViewModel()

        // a photo of the backend's first category: the view shows it behind the object
        edit.binding.tabLayout.getTabAt(2)!!.select()
        app.idle()
        // Index 2 is the backend's first category, after colours (0) and upload (1); its fifth
        // photo is the one tapped.
        val category = vm.uiState.value.backgroundTypes[2] as BackgroundType.PhotoType
        val blue = category.backgrounds[4].url!!
        edit.binding.rvBackground.tapModel { (it as? PhotoItemViewModel)?.photoUrl() == blue }
        app.idle()
        assertEquals(blue, vm.uiState.value.selectedItemId!!.second)
        app.until { background(edit).drawable is BitmapDrawable }
        // Downloads the same URL directly, so the centre pixel can be compared with what the view
        // shows.
        val served = URL(blue).openStream().use { BitmapFactory.decodeStream(it) }
        val shown = (background(edit).drawable as BitmapDrawable).bitmap
        assertTrue(near(served.at(0.5, 0.5), shown.at(0.5, 0.5)))

        // a custom colour typed into the picker
        edit.binding.tabLayout.getTabAt(0)!!.select()
        app.idle()
        edit.binding.rvBackground.tapModel { it is AddColorItemViewModel }
        app.idle()
        // The colour picker is a child DialogFragment of the edit fragment; single() also fails if
        // none or more than one is open.
        val dialog = edit.childFragmentManager.fragments.filterIsInstance<ColorPickerDialog>().single().dialog as AlertDialog
        // The first EditText found in the dialog's view tree takes the hex without '#', and the
        // selection stores it with '#'.
        dialog.window!!.decorView.findEditText()!!.setText("3366CC")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        app.idle()
        assertEquals("#3366CC", vm.uiState.value.selectedItemId!!.second)
        // Cancel closes the picker and logs the close
        edit.binding.rvBackground.tapModel { it is AddColorItemViewModel }
        app.idle()
        (edit.childFragmentManager.fragments.filterIsInstance<ColorPickerDialog>().single().dialog as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        app.idle()
        assertTrue(edit.childFragmentManager.fragments.none { it is ColorPickerDialog })
        assertEquals("REMOVEBG_EDITBG_COLOR_PICKER_CLOSE", com.google.firebase.analytics.FirebaseAnalytics.getInstance(edit.requireContext()).events.last().first)

        // the object dragged right by a quarter of its width, then pinched to twice its size and turned 45 degrees
        val pad = edit.binding.vSnapPad
        val image = pad.objectLayerView.imageView
        // the object is fitted to the screen, whether it came before or after the first layout
        assertTrue(image.width > pad.width * 0.8 || image.height > pad.height * 0.8)
        // The object's centre in the pad's coordinates; both gestures start from it.
        val (cx, cy) = centreIn(pad, image)
        // and centred in the preview
        assertEquals(pad.width / 2f, cx, 1f)
        assertEquals(pad.height / 2f, cy, 1f)
        // Drags right by a quarter of the object's width; the same distance is expected in
        // translationX below.
        pad.drag(cx, cy, cx + image.width / 4f, cy)
        app.idle()
        // The fingers go from 60 to 120 apart, which doubles the scale, while turning 45 degrees.
        pad.pinch(cx + image.width / 4f, cy, 60f, 120f, turn = 45f)
        app.idle()
        val info = vm.uiState.value.objectInfo!!
        assertEquals(2f, info.scale, 0.1f)
        assertEquals(45f, info.rotation, 1f)
        assertEquals(image.width / 4f, info.translationX, 2f)

        val saved = app.saveOnTheFreePath(edit, edit.binding.save)
        val chosen = Color.parseColor("#3366CC")
        // the square [40,80]x[25,65] of 120x90 doubled, turned and moved 30 px right: a diamond
        // |x - 90| + |y - 45| <= 56 where the white was
        assertTrue(near(chosen, saved.at(0.1, 0.5)))
        // Worked through the diamond centred at (90, 45): (12, 45) gives 78 and (52, 9) gives 38 +
        // 36 = 74, both over 56 and so the colour; (90, 3) gives 42, (55, 45) gives 35 and (115,
        // 60) gives 25 + 15 = 40, all within the diamond and so red.
        assertTrue(near(chosen, saved.getPixel(52, 9)))
        assertTrue(near(Color.RED, saved.getPixel(90, 3)))
        assertTrue(near(Color.RED, saved.getPixel(55, 45)))
        assertTrue(near(Color.RED, saved.getPixel(115, 60)))
    }

    @Test
    fun pinchZoomsTheEditorAndCompareHidesTheBackground() {
        val editor = openEditor()
        val pad = editor.binding!!.vSnapPad
        // The editor opens at zoom 1; a pinch that triples the finger span must give a zoom above
        // 1.3.
        assertEquals(1f, pad.zoom, 0.01f)
        pad.pinch(pad.width / 2f, pad.height / 2f, 100f, 300f)
        app.idle()
        assertTrue(pad.zoom > 1.3f)

        val edit = app.openEditBackground(editor)
        assertTrue(background(edit).isVisible)
        // The background is hidden only while the preview is held, and is shown again on release.
        edit.binding.preview.hold { assertFalse(background(edit).isVisible) }
        assertTrue(background(edit).isVisible)
    }

    @Test
    fun previewTabsTilesAndSliderEachInTheirPlaceWithATileSelected() {
        val edit = app.openEditBackground(openEditor())
        val b = edit.binding
        // Window coordinates, so views in different parents can be compared for containment and
        // order.
        fun Rect.of(v: View) = apply { val at = IntArray(2).also(v::getLocationInWindow); set(at[0], at[1], at[0] + v.width, at[1] + v.height) }
        val (pad, slider, tabs, tiles) = listOf(b.vSnapPad, b.slider, b.tabLayout, b.rvBackground).map { Rect().of(it) }
        // the transparent tile starts selected, its mark within the tile
        val tile = (0 until b.rvBackground.childCount).map { b.rvBackground.getChildAt(it) }
            .single { it is ColorItemView && it.binding.selectedBg2.isVisible }
        assertTrue(Rect().of(tile).contains(Rect().of((tile as ColorItemView).binding.selectedBg2)))
        // preview, opacity row, tabs and tiles one below the other, all on the screen
        assertTrue(pad.height() > b.root.height / 3)
        // Vertical order with no overlap: preview, slider, tabs, tiles, and the tiles end within
        // the root.
        assertTrue(pad.bottom <= slider.top && slider.bottom <= tabs.top && tabs.bottom <= tiles.top && tiles.bottom <= b.root.height)
        assertFalse(Rect.intersects(Rect().of(b.save), Rect().of(b.root.findViewById<View>(ixvelio.app.remove.R.id.btn_refresh))))
    }

    /**
     * For example, with the parent at (0, 100) and an 80x60 child at (20, 130), the result is (60,
     * 60).
     */
    private fun centreIn(parent: View, child: View): Pair<Float, Float> {
        val p = IntArray(2).also(parent::getLocationInWindow)
        val c = IntArray(2).also(child::getLocationInWindow)
        return (c[0] - p[0] + child.width / 2f) to (c[1] - p[1] + child.height / 2f)
    }

    /**
     * Depth-first: returns the first EditText in child order, or null when there is none.
     */
    private fun View.findEditText(): EditText? = when (this) {
        is EditText -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findEditText() }
        else -> null
    }

    /** Two fingers either side of (x, y), spread from `from` to `to` apart while turning by `turn` degrees. */
    private fun View.pinch(x: Float, y: Float, from: Float, to: Float, turn: Float = 0f, steps: Int = 8) {
        // All events share t as their downTime, as the events of one gesture do.
        val t = SystemClock.uptimeMillis()
        fun event(time: Long, action: Int, span: Float, angle: Float, count: Int): MotionEvent {
            val ids = Array(count) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            // Each finger sits half the span from (x, y) along the angle; a span of 120 at 0
            // degrees puts the fingers at x - 60 and x + 60, and at 90 degrees they lie one above
            // the other.
            val dx = (span / 2 * Math.cos(Math.toRadians(angle.toDouble()))).toFloat()
            val dy = (span / 2 * Math.sin(Math.toRadians(angle.toDouble()))).toFloat()
            val coords = Array(count) { i ->
                MotionEvent.PointerCoords().apply {
                    this.x = if (i == 0) x - dx else x + dx
                    this.y = if (i == 0) y - dy else y + dy
                    pressure = 1f
                    size = 1f
                }
            }
            return MotionEvent.obtain(t, time, action, count, ids, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        }
        // Pointer index 1 is encoded into the action, so POINTER_DOWN and POINTER_UP refer to the
        // second finger.
        val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        // The first finger goes down alone at x - from/2 on the horizontal line through y.
        dispatchTouchEvent(event(t, MotionEvent.ACTION_DOWN, from, 0f, 1))
        dispatchTouchEvent(event(t + 10, MotionEvent.ACTION_POINTER_DOWN or second, from, 0f, 2))
        for (i in 1..steps) {
            // The span and angle move linearly; with 60 to 120, 8 steps and a 45-degree turn, step
            // 4 is 90 apart at 22.5 degrees.
            dispatchTouchEvent(event(t + 10 + i * 16, MotionEvent.ACTION_MOVE, from + (to - from) * i / steps, turn * i / steps, 2))
        }
        // The last move is at t + 10 + steps * 16, so the second finger lifts 16 ms later.
        val end = t + 26 + steps * 16
        dispatchTouchEvent(event(end, MotionEvent.ACTION_POINTER_UP or second, to, turn, 2))
        // Only the first finger remains, so ACTION_UP carries a single pointer.
        dispatchTouchEvent(event(end + 16, MotionEvent.ACTION_UP, to, turn, 1))
    }
}
