/*
 * Drives the photo editor end to end under Robolectric: from the home screen through the image
 * picker's camera tile into the editor, then through text, stickers, crop, filter, adjust, undo
 * and redo, reset, preview and save. Every test starts with openEditorFromHome. It clears
 * FileProvider's cached roots, registers the gallery provider, grants permissions and reports
 * OpenGL ES 2 support before walking the screens. The helpers find Epoxy lists by the kind of
 * model they hold, force layout at a fixed 1080x1920 size so rows get view holders, and send raw
 * touch events. Between steps, app.idle and app.until run queued work, and results are checked
 * through Gallery.saved and by sampling pixels.
 */
package ixvelio.app.remove.editor

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.MotionEvent
import app.dialog.ConfirmDialogFragment
import app.dialog.TierSelectionDialogFragment
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import ixvelio.app.remove.screen.photoeditor.crop.CropMenuView
import ixvelio.app.remove.screen.photoeditor.crop.CropOption
import ixvelio.app.remove.screen.photoeditor.filter.FilterItemViewModel
import ixvelio.app.remove.screen.photoeditor.filter.FilterNoneItemViewModel
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool
import ixvelio.app.remove.screen.photoeditor.stickers.StickerTabViewModel
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItemViewModel
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.epoxy.ServiceViewModel_
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.remove.AppStart
import ixvelio.app.remove.Gallery
import ixvelio.app.remove.CropperTextureSize
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.photoeditor.EditorActivity
import ixvelio.app.remove.screen.photoeditor.text.input.TextEditorDialogFragment
import ixvelio.app.remove.screen.photoeditor.text.pager.TextItemModel
import editor.FilterDefaults
import graphic.TextGraphic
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pickermodels.CameraEpoxyModel_
import pickermodels.EmptyImageEpoxyModel_

/**
 * The photo editor from the start: Home, the editor cell, a photo taken with the picker's camera
 * tile, then the editor's tools. GPUImage needs OpenGL, which Robolectric lacks: filter and adjust
 * jobs check the filter the editor chose, not its rendering.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [CropperTextureSize::class], instrumentedPackages = ["com.canhub.cropper"])
class EditorJobsTest {

    /**
     * The rule supplies home, open, next, idle and until, which every test and helper uses to
     * reach screens and run pending work.
     */
    @get:Rule
    val app = AppStart()

    @Test
    fun textFromTheStylesIsSavedIntoTheGallery() {
        val editor = openEditorFromHome()
        tool(editor, R.string.editor_tool_text)
        val graphics = editor.getPhotoEditorView().graphicView
        // The editor opens with no overlay graphics, so the later check shows that the tap itself
        // added one.
        assertFalse(graphics.hasGraphics())
        textTab(editor, "Basic")
        // The tap lands on the first TextItemModel of the first list that holds one, so whichever
        // style the Basic tab lists first is added.
        tap(firstEpoxyList(editor.getEditorToolMenu().menuText) { it is TextItemModel }) { it is TextItemModel }
        app.idle()
        assertTrue(graphics.hasGraphics())

        // Gallery.saved is cleared first so that a size of one counts only this save.
        Gallery.saved.clear()
        saveFree(editor)
        // the rewarded ad completes, then the capture with the text goes to the gallery
        assertEquals(1, Gallery.saved.size)
        val saved = BitmapFactory.decodeFile(Gallery.saved[0].path)
        // A width equal to PHOTO_W shows that the saved file keeps the photo's pixel size rather
        // than the on-screen size.
        assertEquals(PHOTO_W, saved.width)
        // The comparison is exact: any pixel that differs from the photo colour counts as drawn
        // text.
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
        // An enabled undo button right after the tap shows that adding text records a history
        // step.
        assertTrue(editor.binding.btnUndo.isEnabled)
        editor.binding.btnUndo.performClick()
        app.idle()
        assertFalse(graphics.hasGraphics())
        assertTrue(editor.binding.btnRedo.isEnabled)
        // Redo must restore the same overlay that undo removed, so hasGraphics turns true again.
        editor.binding.btnRedo.performClick()
        app.idle()
        assertTrue(graphics.hasGraphics())
    }

    // Robolectric's default screen (320x470 dp) leaves the photo a strip 41 px high, out of which a
    // dragged sticker soon falls; a phone-sized screen gives it room.
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun stickerFromTheCatalogueIsAddedMovedAndSaved() {
        val editor = openEditorFromHome()
        tool(editor, R.string.editor_tool_stickers)
        val menu = editor.getEditorToolMenu().menuSticker
        // the tab strip: the built-in shapes, then the two tabs of assets/stickers/catalogue.json
        val strip = firstEpoxyList(menu) { it is StickerTabViewModel }
        assertEquals(3, strip.adapter!!.itemCount)
        // The model at position 1 is the first tab after the built-in shapes.
        tap(strip) { (strip.adapter as EpoxyControllerAdapter).getModelPosition(it) == 1 }
        app.idle()
        // the pager's smooth scroll to the tab's page, ended at once
        val pager = menu.getChildAt(1) as androidx.viewpager2.widget.ViewPager2
        assertEquals(1, pager.currentItem)
        // The page is set again without animation so its list is bound before it is searched.
        pager.setCurrentItem(1, false)
        app.idle()
        // The list is matched by an emoji URL so that the page found is this tab's page and not a
        // neighbouring page the pager has also bound.
        val page = firstEpoxyList(menu) { it is StickerItemViewModel && it.item.url.contains("/emoji/") }
        assertEquals(5, page.adapter!!.itemCount)
        tap(page) { (it as StickerItemViewModel).item.fileName == "face_2.png" }
        val graphics = editor.getPhotoEditorView().graphicView
        // The sticker shows up only after queued work finishes, so the test waits on the condition
        // instead of a single idle.
        app.until { graphics.hasGraphics() }
        assertTrue("the sticker is on the image", graphics.hasGraphics())

        // dragged to the right
        val sticker = graphics.graphicContainer.getChildAt(0)
        // The helper starts at (20, 20) in the sticker's own coordinates and moves 60 px right in
        // two steps.
        drag(sticker, 60f, 0f)
        assertEquals(60f, sticker.translationX, 1f)

        // saved: the green disc sits where it was dragged, in photo pixels (the photo is shown fitted)
        Gallery.saved.clear()
        saveFree(editor)
        val saved = BitmapFactory.decodeFile(Gallery.saved[0].path)
        // The photo is fitted inside the graphic view, so the limiting side gives the larger
        // photo-to-view ratio. For example, with a 600x300 view the ratios are 200/600 = 0.33 and
        // 150/300 = 0.5, so 0.5 is used and the 60 px drag becomes 30 photo pixels.
        val perViewPixel = maxOf(PHOTO_W.toFloat() / graphics.width, 150f / graphics.height)
        // Every pixel index is mapped back to x = index % width and y = index / width, and only
        // pixels near the sticker's green are kept.
        val disc = (0 until saved.width * saved.height).filter { near(saved.getPixel(it % saved.width, it / saved.width), STICKER_GREEN) }
        // Requiring over 500 pixels makes sure a whole disc was found, not a few stray pixels of
        // similar colour.
        assertTrue("the sticker in the saved file", disc.size > 500)
        val xs = disc.map { it % saved.width }
        val ys = disc.map { it / saved.width }
        // The expected centre is the photo's middle column (100) plus the drag converted to photo
        // pixels. This assumes the sticker is added centred.
        assertEquals(PHOTO_W / 2 + 60 * perViewPixel, (xs.min() + xs.max()) / 2f, 3f)
        // The drag had no vertical part, so the disc stays on the photo's middle row: 150 / 2 =
        // 75.
        assertEquals(75f, (ys.min() + ys.max()) / 2f, 3f)
    }

    @Test
    fun cropRotateFlipAndRatioApplyMakeTheNewImageAndCloseKeepsIt() {
        // the photo's top-left quarter is marked
        val photo = Bitmap.createBitmap(PHOTO_W, 150, Bitmap.Config.ARGB_8888).apply {
            eraseColor(PHOTO_COLOR)
            Canvas(this).drawRect(0f, 0f, 100f, 75f, Paint().apply { color = MARK })
        }
        val editor = openEditorFromHome(photo)
        val vm = editor.viewModel
        // The URI before cropping is kept so the test can wait until applying replaces it.
        val before = vm.fileUri
        tool(editor, R.string.editor_tool_crop)
        assertEquals(View.VISIBLE, editor.binding.cropNavigation.visibility)
        // the back control and its word are hidden while cropping
        assertEquals(View.INVISIBLE, editor.binding.toolbar.tvBack.visibility)
        val cropView = editor.getPhotoEditorView().binding.cropImageView
        // The crop view sets wholeImageRect only once it has the image, and the options are used
        // only after that.
        app.until { cropView.wholeImageRect != null }
        val row = cropRow(editor.getEditorToolMenu().menuCrop)
        // Options are matched by the title of the CropOption in each child's tag; first throws if
        // no child has that title.
        fun option(title: String) = (0 until row.childCount).map { row.getChildAt(it) }.first { (it.tag as CropOption).title == title }.performClick()
        option("Free")
        // Free turns off the fixed ratio, so the later 16:9 check shows that the ratio option set
        // it again.
        assertFalse(cropView.isFixAspectRatio)
        option("Rotate")
        option("Flip")
        option("16:9")
        // Each Rotate click is expected to add 90 degrees, so one click gives 90.
        assertEquals(90, cropView.rotatedDegrees)
        assertTrue(cropView.isFlippedHorizontally)
        assertEquals(16 to 9, cropView.aspectRatio.let { it.first to it.second })

        // apply: the crop of the turned, mirrored photo is the image of a new entry
        editor.binding.cropNavigation.getChildAt(1).performClick()
        app.until { vm.fileUri != before }
        // After applying, the editor returns to the Filter tool, with one history entry for the
        // crop.
        assertEquals(EditorTool.FILTER, vm.tool)
        assertEquals(1, vm.undoRedoState.value.undoCount)
        val cropped = vm.originalBitmap!!
        // A tolerance of 0.05 allows for rounding the crop to whole pixels.
        assertEquals(16f / 9, cropped.width.toFloat() / cropped.height, 0.05f)
        // turned, the photo is 150 wide (unturned, a 16:9 crop would be wider)
        assertTrue(cropped.width <= 150)
        // the mark went to the top right when turned, and back to the left when mirrored
        assertTrue(near(MARK, cropped.getPixel(3, 3)))
        // The corner samples sit 3 to 4 px inside the edges, which keeps them clear of any
        // blending along the border.
        assertTrue(near(PHOTO_COLOR, cropped.getPixel(cropped.width - 4, 3)))
        assertTrue(near(PHOTO_COLOR, cropped.getPixel(3, cropped.height - 4)))
        assertEquals(View.VISIBLE, editor.binding.mainBottomNavigation.visibility)
        assertEquals(View.VISIBLE, editor.binding.toolbar.tvBack.visibility)

        // crop again, then close: the applied image stays
        val applied = vm.fileUri
        tool(editor, R.string.editor_tool_crop)
        option("Rotate")
        option("Flip")
        editor.binding.cropNavigation.getChildAt(0).performClick()
        app.idle()
        assertEquals(EditorTool.FILTER, vm.tool)
        // The URI is unchanged and the undo count is still one, so closing threw away the pending
        // rotate and flip without adding an entry.
        assertEquals(applied, vm.fileUri)
        assertEquals(1, vm.undoRedoState.value.undoCount)
        assertEquals(View.VISIBLE, editor.binding.mainBottomNavigation.visibility)
        // the crop opened next starts unturned and unflipped
        tool(editor, R.string.editor_tool_crop)
        // The rotation and flip of the closed session must not carry over into the next crop.
        assertEquals(0, cropView.rotatedDegrees)
        assertFalse(cropView.isFlippedHorizontally)
    }

    @Test
    fun switchingToolsFlattensTheTextIntoAHistoryEntry() {
        val editor = openEditorFromHome()
        val vm = editor.viewModel
        tool(editor, R.string.editor_tool_text)
        textTab(editor, "Basic")
        // The number of events already logged is noted so that only the events caused by the tap
        // are inspected.
        val logged = FirebaseAnalytics.getInstance(editor).events.size
        tap(firstEpoxyList(editor.getEditorToolMenu().menuText) { it is TextItemModel }) { it is TextItemModel }
        app.idle()
        // Each logged event is a pair whose first element is the event name.
        val events = FirebaseAnalytics.getInstance(editor).events.drop(logged).map { it.first }
        assertTrue(events.contains("LOCAL_EDITOR_CLICK_TEXT_OPTION"))
        assertFalse(events.contains("LOCAL_EDITOR_CLICK_STICKER_OPTION"))
        val undo = vm.undoRedoState.value.undoCount
        val before = vm.fileUri

        // Leaving the text tool is what triggers the flattening checked below.
        tool(editor, R.string.editor_tool_adjust)
        // the text is now part of the image file of a new entry
        assertEquals(undo + 1, vm.undoRedoState.value.undoCount)
        assertNotEquals(before, vm.fileUri)
        assertFalse(editor.getPhotoEditorView().graphicView.hasGraphics())
        // Flattened pixels are compared with a tolerance, because the text may be blended into the
        // photo colour.
        assertTrue("text in the flattened image", pixels(vm.originalBitmap!!).any { !near(it, PHOTO_COLOR) })

        // One undo reverses the flatten: it brings back the text tool, the earlier file and the
        // live text overlay.
        editor.binding.btnUndo.performClick()
        app.idle()
        assertEquals(EditorTool.TEXT, vm.tool)
        assertEquals(before, vm.fileUri)
        assertTrue(editor.getPhotoEditorView().graphicView.hasGraphics())
    }

    @Test
    fun resetAsksThenGoesBackToTheOriginalAndHoldingPreviewShowsIt() {
        val editor = openEditorFromHome()
        val vm = editor.viewModel
        tool(editor, R.string.editor_tool_text)
        textTab(editor, "Basic")
        tap(firstEpoxyList(editor.getEditorToolMenu().menuText) { it is TextItemModel }) { it is TextItemModel }
        app.idle()
        tool(editor, R.string.editor_tool_stickers)
        // Switching to stickers has already flattened the text into originalBitmap, so the edited
        // image differs from the plain photo.
        assertTrue(pixels(vm.originalBitmap!!).any { !near(it, PHOTO_COLOR) })

        // held: the original shows over the edit; let go: it hides
        val b = editor.binding
        // Preview reacts to press and release, not clicks, so raw down and up events are sent.
        touch(b.btnPreview, MotionEvent.ACTION_DOWN)
        assertEquals(View.VISIBLE, b.imgOriginal.visibility)
        // The image shown while the button is held is the unedited photo: every pixel is near the
        // photo colour.
        assertTrue(pixels(drawn(b.imgOriginal)).all { near(it, PHOTO_COLOR) })
        touch(b.btnPreview, MotionEvent.ACTION_UP)
        assertEquals(View.GONE, b.imgOriginal.visibility)

        b.toolbar.imgReload.performClick()
        app.idle()
        // single fails if there is no confirmation dialog or more than one.
        val popup = editor.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().single()
        assertEquals(editor.getString(R.string.popup_revert_body), popup.getBinding().tvContent.text)
        popup.getBinding().vConfirm.performClick()
        app.idle()
        // Confirming the reset points the editor back at the original URI and drops both the
        // flattened text and any overlay.
        assertEquals(vm.originImageUri, vm.fileUri)
        assertTrue(pixels(vm.originalBitmap!!).all { near(it, PHOTO_COLOR) })
        assertFalse(editor.getPhotoEditorView().graphicView.hasGraphics())
    }

    @Test
    fun saveOffersTheTiersAndBackAfterAnEditAsksBeforeClosing() {
        val editor = openEditorFromHome()
        tool(editor, R.string.editor_tool_text)
        textTab(editor, "Basic")
        tap(firstEpoxyList(editor.getEditorToolMenu().menuText) { it is TextItemModel }) { it is TextItemModel }
        app.idle()
        // a free user is offered the tiers; the free one saves after the rewarded ad
        Gallery.saved.clear()
        // Save on its own only opens the tier dialog; nothing is written until a tier is picked.
        editor.binding.toolbar.tvSave.performClick()
        app.idle()
        assertTrue(editor.supportFragmentManager.fragments.any { it is TierSelectionDialogFragment })
        assertEquals(0, Gallery.saved.size)
        freeTier(editor)
        assertEquals(1, Gallery.saved.size)

        // Switching tools after saving creates an unsaved edit, so back has to ask for
        // confirmation.
        tool(editor, R.string.editor_tool_adjust)
        editor.onBackPressed()
        app.idle()
        // Back alone must not close the editor while the confirmation is showing.
        assertFalse(editor.isFinishing)
        val popup = editor.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().single()
        assertEquals(editor.getString(R.string.popup_back_body), popup.getBinding().tvContent.text)
        popup.getBinding().vConfirm.performClick()
        app.idle()
        assertTrue(editor.isFinishing)
    }

    @Test
    fun filterAndAdjustHandTheChosenGpuFilterWithItsStrengthToTheImage() {
        val editor = openEditorFromHome()
        val menu = editor.getEditorToolMenu().menuFilter
        val tabs = menu.getChildAt(0) as TabLayout
        // The tab titles and their order are fixed, with Recent first.
        assertEquals(listOf("Recent", "Trendy", "Scenes", "Classic", "Retro"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Trendy is open: its tiles
        val row = firstEpoxyList(menu) { it is FilterItemViewModel }
        // The Trendy tab is the one open at start, and it shows 23 filter tiles.
        assertEquals(23, row.adapter!!.itemCount)
        tap(row) { it is FilterItemViewModel && it.item.key == "Brightness" }
        app.idle()
        val view = editor.getPhotoEditorView()
        assertTrue(view.filter is GPUImageBrightnessFilter)
        assertEquals(View.VISIBLE, editor.binding.sliderFilter.visibility)
        // The slider opens at 60 and the filter's brightness reads 0.2. At the far right the
        // slider reads 100 and brightness reads 1.
        assertEquals(60f, editor.binding.sliderFilter.value, 0.01f)
        // The value is read through reflection, because the filter does not expose it publicly.
        assertEquals(0.2f, field(view.filter, "brightness"), 0.01f)
        // the strength slider moved to the far right
        slide(editor.binding.sliderFilter, 1f)
        assertEquals(1f, field(view.filter, "brightness"), 0.01f)
        val undo = editor.viewModel.undoRedoState.value.undoCount

        // the recent tab now lists it after "none"
        tabs.getTabAt(0)!!.select()
        app.idle()
        val recent = firstEpoxyList(menu) { it is FilterNoneItemViewModel }
        // All models of the Recent list are mapped and only FilterItemViewModel entries are kept,
        // so the None tile is left out and exactly one key remains.
        assertEquals(listOf("Brightness"), (0 until recent.adapter!!.itemCount).map { (recent.adapter as EpoxyControllerAdapter).getModelAtPosition(it) }
            .filterIsInstance<FilterItemViewModel>().map { it.item.key })

        // adjust: warmth to the far right goes into the group of filters shown, as one entry
        tool(editor, R.string.editor_tool_adjust)
        val adjust = editor.getEditorToolMenu().menuAdjust
        // The adjust options are found by their view tag, here "Warmth".
        adjust.findViewWithTag<View>("Warmth").performClick()
        // The adjust slider is the first child of the adjust menu.
        slide(adjust.getChildAt(0) as Slider, 1f)
        val group = view.filter as GPUImageFilterGroup
        val warmth = group.filters.filterIsInstance<GPUImageWhiteBalanceFilter>().single()
        // At the far right of its slider the white-balance temperature reads 7000.
        assertEquals(7000f, field(warmth, "temperature"), 1f)
        // The count is only required to grow, not to grow by an exact number.
        assertTrue(editor.viewModel.undoRedoState.value.undoCount > undo)
        // the filter picked before Adjust is still applied, at its strength, under the adjust values
        val brightness = group.filters.filterIsInstance<GPUImageBrightnessFilter>().single()
        assertEquals(1f, field(brightness, "brightness"), 0.01f)

        // back to Filter: the pick and the adjust values stay
        tool(editor, R.string.editor_tool_filter)
        app.idle()
        assertEquals("Brightness", menu.filter!!.key)
        assertEquals(100f, editor.binding.sliderFilter.value, 0.01f)
        // The group keeps the filter first and the adjust filter after it, as the same filter
        // objects.
        assertEquals(listOf(brightness, warmth), (view.filter as GPUImageFilterGroup).filters)
        // undone back to Adjust as it opened: the filter alone
        editor.binding.btnUndo.performClick()
        editor.binding.btnUndo.performClick()
        app.idle()
        assertEquals(EditorTool.ADJUST, editor.viewModel.tool)
        // After two undos, the shown filter equals the brightness filter alone, with no group.
        assertEquals(brightness, view.filter)

        // the None tile takes the filter away
        tool(editor, R.string.editor_tool_filter)
        tap(firstEpoxyList(menu) { it is FilterNoneItemViewModel }) { it is FilterNoneItemViewModel }
        app.idle()
        // FilterDefaults.isNone is the test of whether the menu holds the None choice.
        assertTrue(FilterDefaults.isNone(menu.filter))
        assertFalse(view.filter is GPUImageBrightnessFilter)
    }

    @Test
    fun anEditedLabelKeepsItsBackgroundAndAnOutlineIsSavedInItsColour() {
        val editor = openEditorFromHome()
        tool(editor, R.string.editor_tool_text)
        val graphics = editor.getPhotoEditorView().graphicView.graphicContainer
        // white text with a black outline
        textTab(editor, "Outline")
        tap(textPage(editor)) { it is TextItemModel }
        app.idle()
        // The id ending in _0 shows that the first style of the Outline tab was added.
        assertEquals("outline_0", (graphics.getChildAt(0) as TextGraphic).textStyle.id)
        Gallery.saved.clear()
        saveFree(editor)
        val saved = BitmapFactory.decodeFile(Gallery.saved[0].path)
        // More than 20 near-black pixels in the saved file show that the outline was drawn.
        assertTrue("outline in the saved file", pixels(saved).count { near(it, Color.BLACK) } > 20)

        // black text on a white label; a tap on it when selected opens the text dialog, then Done
        textTab(editor, "Label")
        tap(textPage(editor)) { it is TextItemModel }
        app.idle()
        // The label is the second child, because the outline text added earlier is at index 0.
        val label = graphics.getChildAt(1) as TextGraphic
        // A newly added text is selected, so the next tap opens the text dialog instead of
        // selecting it.
        assertTrue(label.isSelected)
        // A down and up at (5, 5) make a tap on the label.
        touch(label, MotionEvent.ACTION_DOWN)
        touch(label, MotionEvent.ACTION_UP)
        val dialog = editor.supportFragmentManager.fragments.filterIsInstance<TextEditorDialogFragment>().single()
        dialog.getBinding().btnDone.performClick()
        app.idle()
        // Confirming the dialog gives the text a different style id than label_0, yet its white
        // background must stay.
        assertNotEquals("label_0", label.textStyle.id)
        assertEquals(Color.WHITE, (label.objectView.background as ColorDrawable).color)
    }

    @Test
    fun textStylesShowAndRecentFillsAfterTheEditorIsRecreated() {
        // A second editor is built from the same intent that opened the first one; setup takes it
        // through create, start and resume.
        val controller = Robolectric.buildActivity(EditorActivity::class.java, openEditorFromHome().intent).setup()
        app.idle()
        tool(controller.get(), R.string.editor_tool_text)
        textTab(controller.get(), "Recent")
        // The Recent page is laid out before recreating, so its state exists to be saved.
        layout(controller.get().window.decorView)
        // A recreated screen (settings change, process restore) gets the pages back from its state
        controller.recreate()
        app.idle()
        val editor = controller.get()
        tool(editor, R.string.editor_tool_text)
        textTab(editor, "Basic")
        tap(textPage(editor)) { it is TextItemModel }
        app.idle()
        assertTrue(editor.getPhotoEditorView().graphicView.hasGraphics())
        textTab(editor, "Recent")
        // After one style is used, the Recent tab lists exactly that one.
        assertEquals(1, textPage(editor).adapter!!.itemCount)
    }

    // --- helpers of the later tests ---

    private fun saveFree(editor: EditorActivity) {
        // Save opens the tier dialog, and freeTier then picks the free option.
        editor.binding.toolbar.tvSave.performClick()
        app.idle()
        freeTier(editor)
    }

    private fun freeTier(editor: EditorActivity) {
        // The free option is clicked by its id inside the single tier dialog. The wait ends once
        // the gallery holds a file, which the free tier writes only after the rewarded ad.
        editor.supportFragmentManager.fragments.filterIsInstance<TierSelectionDialogFragment>().single()
            .requireView().findViewById<View>(R.id.vFree).performClick()
        app.until { Gallery.saved.isNotEmpty() }
    }

    /**
     * The crop options sit in the first child of the crop menu.
     */
    private fun cropRow(menu: CropMenuView) = menu.getChildAt(0) as ViewGroup

    /** The list of the text tab shown. */
    private fun textPage(editor: EditorActivity): RecyclerView {
        // Layout comes first so the pager's internal list has a view holder for the current page.
        val pager = editor.getEditorToolMenu().menuText.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewpager)
        layout(pager.rootView)
        // ViewPager2's first child is its internal RecyclerView, and the holder at currentItem is
        // the page on screen; the !! fails if that page is not bound.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        return firstEpoxyList(page) { it is TextItemModel }
    }

    private fun drag(v: View, dx: Float, dy: Float) {
        // Each event is dispatched straight to the view and then recycled, and the view gets both
        // the half-way and full-way moves.
        fun ev(action: Int, x: Float, y: Float) = MotionEvent.obtain(0, 0, action, x, y, 0).also { v.dispatchTouchEvent(it); it.recycle() }
        ev(MotionEvent.ACTION_DOWN, 20f, 20f)
        ev(MotionEvent.ACTION_MOVE, 20f + dx / 2, 20f + dy / 2)
        ev(MotionEvent.ACTION_MOVE, 20f + dx, 20f + dy)
        ev(MotionEvent.ACTION_UP, 20f + dx, 20f + dy)
        // Two idle passes let the move's effects settle before the translation is read.
        app.idle(2)
    }

    private fun touch(v: View, action: Int) {
        // Touches land at (5, 5), inside any view of at least that size.
        MotionEvent.obtain(0, 0, action, 5f, 5f, 0).also { v.dispatchTouchEvent(it); it.recycle() }
        app.idle(1)
    }

    /** A tap on the slider at a fraction of its track, as a finger would do it. */
    private fun slide(slider: Slider, fraction: Float) {
        layout(slider.rootView)
        // The touch x is the track's left padding plus the fraction of the track width; for
        // example, fraction 1 lands on the track's right end.
        val x = slider.trackSidePadding + fraction * slider.trackWidth
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down and an up at the same point make the slider jump there, with no drag in
            // between.
            MotionEvent.obtain(0, 0, action, x, slider.height / 2f, 0).also { slider.dispatchTouchEvent(it); it.recycle() }
        }
        app.idle()
    }

    private fun near(a: Int, b: Int) =
        Math.abs(Color.red(a) - Color.red(b)) < 24 && Math.abs(Color.green(a) - Color.green(b)) < 24 && Math.abs(Color.blue(a) - Color.blue(b)) < 24

    private fun drawn(v: android.widget.ImageView): Bitmap =
        (v.drawable as android.graphics.drawable.BitmapDrawable).bitmap

    private fun field(o: Any, name: String): Float {
        // The search climbs from the object's class through its superclasses, because the field
        // may be declared on a parent.
        var c: Class<*>? = o.javaClass
        while (c != null) {
            // The first field with that name is made accessible and read as a float; if no class
            // declares it, error throws.
            c.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.getFloat(o) }
            c = c.superclass
        }
        error("no field $name")
    }

    // --- the way a user gets there ---

    private fun openEditorFromHome(photo: Bitmap = Bitmap.createBitmap(PHOTO_W, 150, Bitmap.Config.ARGB_8888).apply { eraseColor(PHOTO_COLOR) }): EditorActivity {
        // FileProvider keeps the roots of the first test's data dir; each test has its own
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        // The gallery provider is registered under the "media" authority before any screen writes
        // to it.
        Robolectric.setupContentProvider(Gallery::class.java, "media")
        // Both permissions are granted up front so the picker shows its images and camera tile
        // without asking.
        shadowOf(IxveLioApplication.instance).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        // GPUImage refuses to start on a device without OpenGL ES 2
        val am = IxveLioApplication.instance.getSystemService(android.app.ActivityManager::class.java)
        shadowOf(am).setDeviceConfigurationInfo(android.content.pm.ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        val home = app.home()
        // The editor cell is found by its service id, not by its place in the list.
        tap(home.binding.rvServices) { it is ServiceViewModel_ && it.service.id == "editor" }
        app.idle()
        // Home starts the picker for a result, and the test opens that same intent as the picker
        // activity.
        val picker: ImagePickerActivity = app.open(shadowOf(home).nextStartedActivityForResult.intent)
        takePhoto(picker, photo)
        // app.next returns the activity that the picker starts once it has the photo, here the
        // editor.
        return app.next(picker)
    }

    /** The camera tile; the camera app writes the photo where the picker asked. */
    private fun takePhoto(picker: ImagePickerActivity, photo: Bitmap) {
        // Either tile is accepted, which covers both the camera tile and the tile the picker shows
        // when there are no images.
        tap(picker.binding.rvImages) { it is CameraEpoxyModel_ || it is EmptyImageEpoxyModel_ }
        app.idle()
        val camera = shadowOf(picker).nextStartedActivityForResult.intent
        // The picker puts its chosen output URI in the camera intent, and the photo is written to
        // that URI.
        val out = camera.getParcelableExtra<Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
        // PNG is lossless, so the photo's colours reach the editor unchanged.
        picker.contentResolver.openOutputStream(out)!!.use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Returning RESULT_OK tells the picker that the capture succeeded.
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
        // first throws if no tab has that exact title.
        val tab = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }
        tab.view.performClick()
        app.idle()
        // the pager's smooth scroll to the tab's page, ended at once
        val pager = editor.getEditorToolMenu().menuText.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewpager)
        pager.setCurrentItem(tab.position, false)
        app.idle()
    }

    /**
     * Three rounds of layout and idling give nested lists and pagers time to bind their adapters.
     */
    private fun firstEpoxyList(root: View, match: (EpoxyModel<*>) -> Boolean): RecyclerView {
        repeat(3) { layout(root.rootView); app.idle(2) }
        // The search is depth first and returns the first RecyclerView whose Epoxy adapter holds
        // any model that matches.
        fun find(v: View): RecyclerView? {
            val adapter = (v as? RecyclerView)?.adapter as? EpoxyControllerAdapter
            if (adapter != null && (0 until adapter.itemCount).any { match(adapter.getModelAtPosition(it)) }) return v as RecyclerView
            return (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        }
        // On a miss the view tree is printed with sizes, visibility and item counts before the
        // error is raised.
        fun dump(v: View, d: String) { println(d + v.javaClass.simpleName + " " + v.width + "x" + v.height + " vis=" + v.visibility + " " + ((v as? RecyclerView)?.adapter?.itemCount)); (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { dump(g.getChildAt(it), "$d  ") } } }
        return find(root) ?: run { dump(root, ""); error("no list with such an item") }
    }

    private fun tap(rv: RecyclerView, match: (EpoxyModel<*>) -> Boolean) {
        val adapter = rv.adapter as EpoxyControllerAdapter
        // first throws if no model matches. Scrolling and then laying out make sure the row has a
        // view holder before it is clicked.
        val pos = (0 until adapter.itemCount).first { match(adapter.getModelAtPosition(it)) }
        rv.scrollToPosition(pos)
        layout(rv.rootView)
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
    }

    private fun layout(root: View) {
        // Views are measured and laid out at exactly 1080x1920, whatever screen qualifiers the
        // test uses.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    /**
     * Pixels are read row by row, so index i is at x = i % width and y = i / width.
     */
    private fun pixels(b: Bitmap) = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }.toList()

    private companion object {
        // The photo's height of 150 is written out as a literal where it is needed; only the width
        // is named here.
        const val PHOTO_W = 200
        val PHOTO_COLOR = Color.rgb(200, 60, 60)
        val MARK = Color.rgb(40, 200, 40)
        // the disc of assets/stickers/emoji/face_2.png
        val STICKER_GREEN = Color.rgb(129, 199, 132)
    }
}
