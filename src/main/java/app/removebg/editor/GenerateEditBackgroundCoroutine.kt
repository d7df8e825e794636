/*
 * Applies the mask to the editing bitmap, saves the result and publishes its path on
 * generatedPath. If applying fails it emits error 1400 with CloseAction instead.
 */
package app.removebg.editor

import android.graphics.Bitmap
import kotlinx.coroutines.flow.update

suspend fun RemoveBackgroundEditorViewModel.GenerateEditBackgroundCoroutine(transferedMask: Bitmap) {
    // Returns before progress is shown, and leaves the mask unrecycled.
    val backgroundBitmap = uiState.value.editingBitmap ?: return
    markProcessing()
    val bitmap = removeBackgroundRepository.applyMask(backgroundBitmap, transferedMask)
    if (bitmap == null) {
        clearProcessing()
        emitError(1400, RemoveBackgroundEditorViewModel.EditorAction.CloseAction)
        return
    }
    val path = removeBackgroundRepository.saveBitmapToPath(bitmap, "")
    generatedPath.update { path }
    transferedMask.recycle()
    bitmap.recycle()
    clearProcessing()
}
