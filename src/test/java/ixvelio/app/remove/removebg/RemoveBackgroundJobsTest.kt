/*
 * Drives the remove-background editor under Robolectric with native graphics. Each test opens it
 * from Home through the AppStart rule once the mask has come from a backend started for that test.
 * Tests then act through real views and check the view model's uiStateFlow, the mask the snap pad
 * renders, and the bitmap saved on the free path. The class runs with the CropperTextureSize
 * shadow and the com.canhub.cropper package instrumented, which the crop tests rely on. The
 * helpers turn image fractions into screen points for strokes, and they wait for the rendered
 * mask, because requestBitmap answers through a callback.
 */
package ixvelio.app.remove.removebg

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import androidx.core.view.isVisible
import ixvelio.app.remove.AppStart
import ixvelio.app.remove.CropperTextureSize
import ixvelio.app.remove.screen.removebg.RemoveBackgroundActivity
import ixvelio.app.remove.screen.removebg.crop.CropImageFragment
import ixvelio.app.remove.screen.removebg.crop.CropRatioItemModel
import ixvelio.app.remove.screen.removebg.crop.CropRatioItemView
import ixvelio.app.remove.screen.removebg.crop.Ratio
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundType
import ixvelio.app.remove.screen.removebg.editbackground.ColorItemViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Config
import standin.server.BackendStandIn

/** Remove background from Home: the backend's mask, brush, history, crop and save. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [CropperTextureSize::class], instrumentedPackages = ["com.canhub.cropper"])
class RemoveBackgroundJobsTest {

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
     * The fragment the activity currently shows; the crop tests poll it to see navigation between
     * the editor and the crop screen.
     */
    private fun current() = screen.current()

    /** Home, remove background, the photo; the editor once the backend's mask is in. */
    private fun openEditor() = app.openRemoveBackgroundEditor().also { screen = it.requireActivity() as RemoveBackgroundActivity }

    /** The mask the editor shows, strokes included. */
    private fun mask(editor: RemoveBackgroundMainEditorFragment): Bitmap {
        var mask: Bitmap? = null
        // requestBitmap answers through a callback, so the helper waits until the callback has set
        // mask before returning it.
        editor.binding!!.vSnapPad.requestBitmap { mask = it }
        app.until { mask != null }
        return mask!!
    }

    /** A stroke over the editor, in fractions of the image. */
    private fun RemoveBackgroundMainEditorFragment.stroke(x0: Double, y0: Double, x1: Double, y1: Double, during: () -> Unit = {}) {
        val pad = binding!!.vSnapPad
        val r = pad.brushImageView.imageRect
        // image to screen: the inverse of the editor's (screen - pan * zoom) / zoom
        fun x(f: Double) = (r.left + r.width() * f.toFloat() + pad.panX) * pad.realZoom
        fun y(f: Double) = (r.top + r.height() * f.toFloat() + pad.panY) * pad.realZoom
        pad.drag(x(x0), y(y0), x(x1), y(y1), during = during)
        // Lets the stroke reach the mask before the test reads it.
        app.idle(2)
    }

    @Test
    fun backgroundIsRemovedThroughTheBackend() {
        val editor = openEditor()
        val state = editor.removeBackgroundViewModel.uiStateFlow.value
        // the backend's mask keeps the square and drops the white around it
        assertEquals(Color.WHITE, state.maskBitmap!!.at(0.5, 0.5))
        assertEquals(Color.BLACK, state.maskBitmap!!.at(0.1, 0.1))
        // The mask matches the image's width, so later strokes and crops line up with the image
        // pixel for pixel.
        assertEquals(state.editingBitmap!!.width, state.maskBitmap!!.width)
        // The block view hides once the mask has loaded.
        assertFalse(editor.binding!!.blockView.isVisible)
    }

    @Test
    fun brushErasesAndRestoresTheMask() {
        val editor = openEditor()
        val b = editor.binding!!
        b.slider.value = 30f
        // The slider value becomes the brush preview's width in pixels.
        assertEquals(30, b.brushSize.layoutParams.width)
        var magnifier = false
        // The during callback runs mid-drag, so magnifier records whether the minimap was showing
        // while the stroke was drawn.
        editor.stroke(0.35, 0.5, 0.65, 0.5) { magnifier = b.minimap.isVisible }
        val pad = b.vSnapPad
        // Tab 1 switches the brush to restore, so the next stroke, outside the square, turns black
        // mask to white.
        b.tabLayout.getTabAt(1)!!.select()
        editor.stroke(0.05, 0.1, 0.3, 0.1)
        val mask = mask(editor)
        assertEquals(Color.BLACK, mask.at(0.5, 0.5))
        // (0.5, 0.32) is inside the square but off the erased line at y 0.5, so it keeps the
        // backend's white.
        assertEquals(Color.WHITE, mask.at(0.5, 0.32))
        assertEquals(Color.WHITE, mask.at(0.15, 0.1))
        assertEquals(Color.BLACK, mask.at(0.9, 0.9))
        assertTrue(magnifier)
        // The minimap shows only during a stroke and hides once it ends.
        assertFalse(b.minimap.isVisible)
    }

    @Test
    fun undoRedoCompareAndReset() {
        val editor = openEditor()
        val b = editor.binding!!
        b.slider.value = 30f
        editor.stroke(0.35, 0.5, 0.65, 0.5)
        assertTrue(b.undo.isEnabled)
        b.undo.performClick()
        // Undo brings back the backend's white at the centre, where the stroke had erased it.
        assertEquals(Color.WHITE, mask(editor).at(0.5, 0.5))
        assertTrue(b.redo.isEnabled)
        b.redo.performClick()
        app.idle()
        val bi = b.vSnapPad.brushImageView
        assertEquals(Color.BLACK, mask(editor).at(0.5, 0.5))

        // The original image is shown only while the preview is held.
        b.preview.hold { assertTrue(b.layoutResult.layoutCompare.imageOriginal.isVisible) }
        assertFalse(b.layoutResult.layoutCompare.imageOriginal.isVisible)

        // Refresh runs the removal again; once processingState is null, the mask is the backend's
        // again and the history is empty, so undo is disabled.
        b.btnRefresh.performClick()
        app.until { editor.removeBackgroundViewModel.uiStateFlow.value.processingState == null }
        assertEquals(Color.WHITE, mask(editor).at(0.5, 0.5))
        assertFalse(b.undo.isEnabled)
        assertFalse(b.undoLabel.isEnabled)
    }

    @Test
    fun cropWithARatioReturnsWithAHistoryStep() {
        val editor = openEditor()
        editor.binding!!.btnCrop.performClick()
        app.until { current() is CropImageFragment }
        val crop = current() as CropImageFragment
        // The crop view is ready for a ratio only once it has a crop rectangle.
        app.until { crop.binding.cropImageView.cropRect != null }
        val ratios = crop.getViewModel().cropState.value.ratios
        // The crop screen offers eight ratios.
        assertEquals(8, ratios.size)
        // The tap goes to the item's container view, not the item root.
        crop.binding.rvShapes.tapModel({ (it as CropRatioItemView).binding.container }) {
            (it as? CropRatioItemModel)?.ratio == Ratio.CustomRatio(16, 9)
        }
        app.idle()
        assertTrue(crop.binding.cropImageView.isFixAspectRatio)
        crop.binding.done.performClick()
        app.until { current() is RemoveBackgroundMainEditorFragment }
        val back = current() as RemoveBackgroundMainEditorFragment
        app.idle()
        val state = back.removeBackgroundViewModel.uiStateFlow.value
        // 16:9 is about 1.778, and the cropped image must be within 0.05 of it.
        assertEquals(16.0 / 9, state.editingBitmap!!.width.toDouble() / state.editingBitmap!!.height, 0.05)
        assertEquals(state.maskBitmap!!.width, state.editingBitmap!!.width)
        // A crop is a history step, so undo becomes enabled.
        assertTrue(back.binding!!.undo.isEnabled)

        // a second crop at 1:1, then undo: the 16:9 crop's own image, mask and rectangle come back
        val wide = state.cropRect!!.let(::Rect)
        back.binding!!.btnCrop.performClick()
        app.until { current() is CropImageFragment }
        val square = current() as CropImageFragment
        app.until { square.binding.cropImageView.cropRect != null }
        square.binding.rvShapes.tapModel({ (it as CropRatioItemView).binding.container }) {
            (it as? CropRatioItemModel)?.ratio == Ratio.CustomRatio(1, 1)
        }
        app.idle()
        square.binding.done.performClick()
        app.until { current() is RemoveBackgroundMainEditorFragment }
        val editorAgain = current() as RemoveBackgroundMainEditorFragment
        val shared = editorAgain.removeBackgroundViewModel.uiStateFlow
        app.until { shared.value.editingBitmap!!.let { it.width == it.height } }
        editorAgain.binding!!.undo.performClick()
        // Undoing the square crop restores the 16:9 crop rectangle, image and mask together.
        app.until { shared.value.cropRect == wide }
        val undone = shared.value
        assertEquals(16.0 / 9, undone.editingBitmap!!.width.toDouble() / undone.editingBitmap!!.height, 0.05)
        assertEquals(undone.editingBitmap!!.width, undone.maskBitmap!!.width)
        assertEquals(wide, undone.cropRect)
        // drawn whole and fitted, as after Done: within the editor, across its width or height
        app.idle()
        val pad = editorAgain.binding!!.vSnapPad
        // The same image-to-screen mapping as in stroke: offset by the pan, then scale by the
        // zoom, with 1 px of slack.
        val shown = RectF(pad.brushImageView.imageRect).apply { offset(pad.panX, pad.panY) }
        Matrix().apply { setScale(pad.realZoom, pad.realZoom) }.mapRect(shown)
        assertTrue(RectF(-1f, -1f, pad.width + 1f, pad.height + 1f).contains(shown))
        // Fitted means the image spans the pad's width or its height within 2 px.
        assertTrue(shown.width() > pad.width - 2 || shown.height() > pad.height - 2)

        editorAgain.binding!!.btnCrop.performClick()
        app.until { current() is CropImageFragment }
        (current() as CropImageFragment).binding.back.performClick()
        app.until { current() is RemoveBackgroundMainEditorFragment }
    }

    @Test
    fun saveOnTheFreePathWritesTheCutOut() {
        val editor = openEditor()
        val saved = app.saveOnTheFreePath(editor, editor.binding!!.save)
        // The dropped corner is fully transparent, while the kept square is opaque red.
        assertEquals(0, Color.alpha(saved.at(0.1, 0.1)))
        assertTrue(Color.red(saved.at(0.5, 0.5)) > 240 && Color.green(saved.at(0.5, 0.5)) < 16)
        assertEquals(255, Color.alpha(saved.at(0.5, 0.5)))
        // The fragment shown after saving is matched by its simple class name.
        assertTrue(screen.supportFragmentManager.fragments.any { it.javaClass.simpleName == "ScreenFragment" })
    }

    @Test
    fun editBackgroundWithAColourSavesTheComposite() {
        val editor = openEditor()
        val edit = app.openEditBackground(editor)
        val vm = edit.getViewModel()
        val types = vm.uiState.value.backgroundTypes
        // the colours, the upload tab, then the backend's photo categories
        val colours = (types[0] as BackgroundType.ColorType).colors
        // The colour tab holds 21 colours; types[1] is the upload tab, and every type from index 2
        // is a photo category.
        assertEquals(21, colours.size)
        assertTrue(types.drop(2).all { it is BackgroundType.PhotoType })
        // Colours may be stored with or without '#'. This picks the first greenish one, with green
        // above 150 and red below 100; for example, #22CC44 has green 204 and red 34.
        val green = colours.first { Color.parseColor(if (it.startsWith("#")) it else "#$it").let { c -> Color.green(c) > 150 && Color.red(c) < 100 } }
        edit.binding.rvBackground.tapModel { (it as? ColorItemViewModel)?.color == green }
        app.idle()
        assertEquals(green, vm.uiState.value.selectedItemId!!.second)
        // Choosing a colour is an undoable step.
        assertTrue(edit.binding.undo.isEnabled)

        val saved = app.saveOnTheFreePath(edit, edit.binding.save)
        val chosen = Color.parseColor(if (green.startsWith("#")) green else "#$green")
        val corner = saved.at(0.1, 0.1)
        // The saved corner is the chosen colour within 8 in red and green, since the background
        // shows where the mask dropped the white.
        assertTrue(Math.abs(Color.green(corner) - Color.green(chosen)) < 8 && Math.abs(Color.red(corner) - Color.red(chosen)) < 8)
        assertTrue(Color.red(saved.at(0.5, 0.5)) > 240 && Color.green(saved.at(0.5, 0.5)) < 16)
    }

    @Test
    fun editBackgroundUndoRedoAndBack() {
        val editor = openEditor()
        val edit = app.openEditBackground(editor)
        val vm = edit.getViewModel()
        // The last two colours are tapped in turn, so undo has a previous colour to go back to.
        val (first, second) = (vm.uiState.value.backgroundTypes[0] as BackgroundType.ColorType).colors.takeLast(2)
        edit.binding.rvBackground.tapModel { (it as? ColorItemViewModel)?.color == first }
        app.idle()
        edit.binding.rvBackground.tapModel { (it as? ColorItemViewModel)?.color == second }
        app.idle()
        assertEquals(second, vm.uiState.value.selectedItemId!!.second)
        edit.binding.undo.performClick()
        app.idle()
        assertEquals(first, vm.uiState.value.selectedItemId!!.second)
        assertTrue(edit.binding.redo.isEnabled)
        edit.binding.redo.performClick()
        app.idle()
        assertEquals(second, vm.uiState.value.selectedItemId!!.second)
        // After redo the history is at its newest step, so redo and its label are both disabled.
        assertFalse(edit.binding.redo.isEnabled)
        assertFalse(edit.binding.redoLabel.isEnabled)
        edit.binding.back.performClick()
        app.until { current() is RemoveBackgroundMainEditorFragment }
    }

    @Test
    fun opacitySliderFadesTheSavedColour() {
        val editor = openEditor()
        val edit = app.openEditBackground(editor)
        val vm = edit.getViewModel()
        val colour = (vm.uiState.value.backgroundTypes[0] as BackgroundType.ColorType).colors.last()
        edit.binding.rvBackground.tapModel { (it as? ColorItemViewModel)?.color == colour }
        app.idle()
        edit.binding.slider.value = 50f
        app.idle()
        assertEquals(50f, vm.uiState.value.opacity, 0.01f)
        val saved = app.saveOnTheFreePath(edit, edit.binding.save)
        // the colour at half strength where the white was; the square stays opaque
        assertEquals(127.0, Color.alpha(saved.at(0.1, 0.1)).toDouble(), 3.0)
        assertEquals(255, Color.alpha(saved.at(0.5, 0.5)))
    }

    @Test
    fun backendOutageShowsTheNetworkErrorWithRetry() {
        // Stopped before the editor opens, so the mask request fails.
        backend.stop()
        // Opens from Home directly, because openEditor waits for a mask that never arrives here.
        screen = app.pickFromHome("remove_background", shape())
        val editor = current() as RemoveBackgroundMainEditorFragment
        app.until { editor.binding!!.btnRetry.isVisible }
        assertTrue(editor.binding!!.blockView.isVisible)
        assertEquals(null, editor.removeBackgroundViewModel.uiStateFlow.value.maskBitmap)
        // The error dialog is matched by its simple class name, alongside the block view and retry
        // button.
        assertTrue(screen.supportFragmentManager.fragments.any { it.javaClass.simpleName == "CommonDialogFragment" })
    }
}
