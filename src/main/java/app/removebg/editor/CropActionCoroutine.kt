/*
 * Crops the original image to the mask and crop rectangle, then publishes the saved file's path on
 * savedPath. With no crop rectangle or image path it saves the mask alone. If loading or cropping
 * fails it stops without publishing. Each return recycles the bitmaps held so far and clears the
 * processing state set at the start.
 */
package app.removebg.editor

import android.graphics.Bitmap
import kotlinx.coroutines.flow.update

suspend fun RemoveBackgroundEditorViewModel.CropActionCoroutine(maskBitmap: Bitmap) {
    markProcessing()
    // Read into locals once, so later state changes cannot alter this run.
    val cropRect = uiState.value.cropRect
    val path = imagePath
    val repo = removeBackgroundRepository

    if (cropRect == null || path == null) {
        val pathToSavedFile = repo.saveBitmapToPath(
            maskBitmap, ""
        )
        savedPath.update { pathToSavedFile }
        maskBitmap.recycle()
        clearProcessing()
        return
    }

    val originalBitmap = repo.loadBitmap(path)

    if (originalBitmap == null) {
        maskBitmap.recycle()
        clearProcessing()
        return
    }

    val croppedBitmap = repo.cropBitmap(originalBitmap, maskBitmap, cropRect)

    if (croppedBitmap == null) {
        originalBitmap.recycle()
        maskBitmap.recycle()
        clearProcessing()
        return
    }

    val pathToSavedFile = repo.saveBitmapToPath(
        croppedBitmap, ""
    )

    savedPath.update { pathToSavedFile }

    croppedBitmap.recycle()
    originalBitmap.recycle()
    maskBitmap.recycle()
    clearProcessing()
}
