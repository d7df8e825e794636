/*
 * Runs the sky wizard under Robolectric with native graphics, against a BackendStandIn started
 * before and stopped after each test. Every test opens the screen from Home with the synthetic
 * landscape(). It then drives the screen through its binding views and checks the view model's
 * uiState, its undoStack, the bitmap on screen and the saved gallery images by sampling pixels
 * with at. The three cases are: choosing a sky and saving; a failed mask load followed by a retry;
 * and undo, redo and a confirmed revert.
 */
package ixvelio.app.remove.sky

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.core.view.isVisible
import app.dialog.CommonDialogFragment
import app.dialog.ConfirmDialogFragment
import app.dialog.TierSelectionDialogFragment
import ixvelio.app.remove.AppStart
import ixvelio.app.remove.R
import ixvelio.app.remove.removebg.DeviceGallery
import ixvelio.app.remove.removebg.at
import ixvelio.app.remove.removebg.hold
import ixvelio.app.remove.removebg.pickFromHome
import ixvelio.app.remove.removebg.tapModel
import ixvelio.app.remove.screen.skywizard.SkyBackgroundItemViewModel
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.server.BackendStandIn

/** Sky wizard from Home: the backend's sky mask and skies, choosing one, the panel and save. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SkyWizardJobsTest {

    @get:Rule
    val app = AppStart()

    private lateinit var backend: BackendStandIn

    @Before
    fun backend() {
        // A new backend is started for each test, so a failure set with failNext in one test
        // cannot carry over into the next.
        backend = BackendStandIn.start().useAsBackend()
    }

    @After
    fun stop() = backend.stop()

    /** A blue upper half over a darker lower half. */
    private fun landscape(): Bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).apply {
        // The whole 120x90 bitmap starts blue.
        eraseColor(Color.rgb(90, 160, 235))
        // Only rows 45 to 89 are painted dark, so the split lies exactly at half height. Samples
        // taken at 0.2 and 0.8 of a side fall on either side of it.
        Canvas(this).drawRect(0f, 45f, 120f, 90f, Paint().apply { color = Color.rgb(60, 50, 30) })
    }

    private fun open(): SkyWizardActivity {
        val sky: SkyWizardActivity = app.pickFromHome("sky_wizard", landscape())
        // Callers rely on both values being present: the tests index backgrounds and compare
        // against originalBitmap without further checks.
        app.until { sky.viewModel.uiState.value.skyMask != null && sky.viewModel.uiState.value.backgrounds.isNotEmpty() }
        return sky
    }

    @Test
    fun choosingASkyReplacesTheUpperRegionAndSaves() {
        val sky = open()
        val state = sky.viewModel.uiState.value
        // Picks a background that is not already selected, so the tap is a real change. first
        // throws if every background matches the current selection.
        val url = state.backgrounds.first { it.url != state.selectedSkyUrl }.url
        sky.binding.rvSkies.tapModel { (it as? SkyBackgroundItemViewModel)?.photoBackground?.url == url }
        // The url alone is not enough, since selectedSkyUrl can change before the composite is
        // ready. The wait also requires that loading has finished and a result exists.
        app.until { sky.viewModel.uiState.value.let { it.selectedSkyUrl == url && !it.isLoading && it.resultBitmap != null } }
        val original = sky.viewModel.uiState.value.originalBitmap!!
        val result = sky.viewModel.uiState.value.resultBitmap!!
        // The upper sample must change while the lower one stays equal: the new sky replaces only
        // the region above the split.
        assertNotEquals(original.at(0.5, 0.2), result.at(0.5, 0.2))
        assertEquals(original.at(0.5, 0.8), result.at(0.5, 0.8))
        // The chosen url must sit on top of the undo stack.
        assertEquals(url, sky.viewModel.undoStack.peek())

        // the selected card again opens its effect panel; touching the photo hides it
        sky.binding.rvSkies.tapModel { (it as? SkyBackgroundItemViewModel)?.photoBackground?.url == url }
        // Tapping the card that is already selected opens filterLayout instead of reloading the
        // sky.
        app.idle()
        assertTrue(sky.binding.filterLayout.isVisible)
        sky.binding.imageView.hold {}
        assertFalse(sky.binding.filterLayout.isVisible)

        sky.binding.save.performClick()
        app.idle()
        // The tier dialog is optional. singleOrNull and the safe calls skip the vFree tap when
        // there is no such dialog, or more than one.
        sky.supportFragmentManager.fragments.filterIsInstance<TierSelectionDialogFragment>().singleOrNull()
            ?.requireView()?.findViewById<View>(R.id.vFree)?.performClick()
        app.until { DeviceGallery.saved.isNotEmpty() }
        val saved = DeviceGallery.savedImages().single()
        val upper = saved.at(0.5, 0.2)
        val sky0 = result.at(0.5, 0.2)
        // The saved upper pixel is compared with the result using a tolerance of under 12 on the
        // red and blue channels, not exact equality. Green is not checked.
        assertTrue(Math.abs(Color.red(upper) - Color.red(sky0)) < 12 && Math.abs(Color.blue(upper) - Color.blue(sky0)) < 12)
    }

    @Test
    fun afterAFailedLoadTheRetryButtonLoadsAgainAndGoes() {
        // This failure is what makes btnRetry appear. Because the retry later has to succeed, the
        // failure must not outlast the first mask request.
        backend.failNext("sky/mask", 1, 400)
        val sky: SkyWizardActivity = app.pickFromHome("sky_wizard", landscape())
        app.until { sky.binding.btnRetry.isVisible }
        // OK on the error dialog, then the button over the photo
        sky.supportFragmentManager.fragments.filterIsInstance<CommonDialogFragment>().single().getBinding().vSecondary.performClick()
        sky.binding.btnRetry.performClick()
        app.until { sky.viewModel.uiState.value.skyMask != null && sky.viewModel.uiState.value.resultBitmap != null }
        assertFalse(sky.binding.btnRetry.isVisible)
    }

    /** The photo the screen shows. */
    private fun SkyWizardActivity.shown() = (binding.imageView.drawable as BitmapDrawable).bitmap

    @Test
    fun undoRedoAndRevertWithItsConfirmPopup() {
        val sky = open()
        val vm = sky.viewModel
        val original = vm.uiState.value.originalBitmap!!
        val url = vm.uiState.value.backgrounds.first().url
        sky.binding.rvSkies.tapModel { (it as? SkyBackgroundItemViewModel)?.photoBackground?.url == url }
        // The identity check demands a new bitmap object, not just a new url.
        app.until { vm.uiState.value.let { it.selectedSkyUrl == url && !it.isLoading && it.resultBitmap !== original } }
        val withSky = sky.shown().at(0.5, 0.2)
        assertNotEquals(original.at(0.5, 0.2), withSky)

        // undo: the sky goes away; redo: it comes back
        sky.binding.undo.performClick()
        // Undo must hand back the very same original bitmap object and clear the selected url.
        app.until { vm.uiState.value.selectedSkyUrl == null && vm.uiState.value.resultBitmap === original }
        assertEquals(original.at(0.5, 0.2), sky.shown().at(0.5, 0.2))
        assertTrue(sky.binding.redo.isEnabled)
        sky.binding.redo.performClick()
        app.until { vm.uiState.value.let { it.selectedSkyUrl == url && !it.isLoading && it.resultBitmap !== original } }
        // Redo must reproduce exactly the pixel the first selection showed.
        assertEquals(withSky, sky.shown().at(0.5, 0.2))

        // revert asks first; confirming returns the photo as picked with no history
        sky.binding.revert.performClick()
        app.idle()
        sky.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().single()
            .getBinding().vConfirm.performClick()
        // Confirming the revert must restore the original bitmap object itself.
        app.until { vm.uiState.value.resultBitmap === original }
        assertNull(vm.uiState.value.selectedSkyUrl)
        assertEquals(original.at(0.5, 0.2), sky.shown().at(0.5, 0.2))
        // After a revert there is no history left, so undo and redo are both disabled.
        assertFalse(sky.binding.undo.isEnabled || sky.binding.redo.isEnabled)
        // their words look disabled with them
        assertFalse(sky.binding.undoLabel.isEnabled || sky.binding.redoLabel.isEnabled)
    }
}
