/*
 * Applies each UI model from the main view model to the fragment's snap pad and save button. It
 * also handles the save popup a single time: it shows the saved-image dialog, clears the popup
 * flag, and raises the saved-image counters in preferences.
 */
package app.removebg.editor

import app.base.BaseActivity
import coroutine.transformAndAwait
import kotlinx.coroutines.flow.update
import prefs.AppPrefs
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import app.device.booleanOrFalse as orFalse

internal class MainUiStateCollector(
    private val fragment: RemoveBackgroundMainEditorFragment
) {

    suspend fun collect() {
        fragment.mainViewModel.uiModel.transformAndAwait(
            transform = { data ->
                fragment.apply {
                    // A null bitmap is skipped, so the pad keeps the image or mask it already had.
                    data.editingBitmap?.let { binding!!.vSnapPad.setInitialImageBitmap(it) }
                    data.maskBitmap?.let { binding!!.vSnapPad.setMaskBitmap(it) }
                    binding!!.vSnapPad.setBrushMode(data.brushMode)
                    val canSave = data.editingBitmap != null
                    binding!!.save.isEnabled = canSave

                    if (data.shouldShowSaveImagePopup) {
                        (activity as? BaseActivity)?.showSavedImageDialog(
                            data.saveImageResult, null, null
                        )
                        // Resetting the flag keeps the dialog and the counter updates from
                        // repeating when the model is emitted again.
                        mainViewModel.uiModel.update {
                            it.copy(shouldShowSaveImagePopup = false)
                        }
                        // The stored count goes up by one, so 2 becomes 3, and is written to the
                        // snap_edit preferences file.
                        val numberShowAds =
                            AppPrefs.getInt(AppPrefs.appContext(), "SAVED_REMOVE_BG_IMAGE_COUNT") + 1
                        AppPrefs.appContext().getSharedPreferences("snap_edit", 0).edit()
                            .putInt("SAVED_REMOVE_BG_IMAGE_COUNT", numberShowAds).apply()
                        // Only non-sample images raise this count. If the activity is not a
                        // BaseActivity, the flag reads as false and the count still rises.
                        if (!(activity as? BaseActivity)?.isSampleImage.orFalse()) {
                            val lim = AppPrefs.savedImageCount() + 1
                            AppPrefs.setSavedImageCount(lim)
                        }
                    }
                }
            }
        )
    }
}
