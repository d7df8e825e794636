/*
 * Loads an image and its mask in parallel through the view model's repository, clamps the given
 * rectangle to the image bounds, crops both on the IO dispatcher, saves the crops to files and
 * writes them into the shared crop state. Loading progress is set before cropping and cleared at
 * the end. Missing inputs or failed crops report error code 1400 with the rectangle; a missing
 * input returns before the loading state is touched.
 */
package ixvelio.app.remove.screen.removebg.crop

import android.graphics.Rect
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.state.LoadingState

class CropBitmapCoroutine(
    private val rect: Rect?,
    private val viewModel: CropViewModel
) {

    /**
     * Written as an extension on the caller's scope, so every async child belongs to that scope
     * and must finish before this returns.
     */
    suspend operator fun CoroutineScope.invoke() {
        @Suppress("UNCHECKED_CAST")
        val cropState = viewModel.cropState as MutableStateFlow<CropState>
        val removeBackgroundRepository = viewModel.removeBackgroundRepository

        val bitmapAwait = async { removeBackgroundRepository.loadBitmap(viewModel.bitmapPath.orEmpty()) }
        val maskAwait = async { removeBackgroundRepository.loadBitmap(viewModel.maskPath.orEmpty()) }

        val bitmap = bitmapAwait.await()
        val mask = maskAwait.await()

        if (bitmap == null || mask == null || rect == null) {
            viewModel.emitError(
                code = 1400,
                event = CropViewModel.CropEvent.CropBitmapEvent(rect)
            )
            return
        }

        cropState.update {
            it.copy(
                loadingState = LoadingState.ProgressLoading(0)
            )
        }

        // Clamp the crop rectangle to the bitmap bounds
        val left = max(rect.left, 0)
        // Example: rect (-10, 5, 900, 700) on an 800x600 bitmap becomes (0, 5, 800, 600).
        val top = max(rect.top, 0)
        val right = min(bitmap.width, rect.right)
        val bottom = min(bitmap.height, rect.bottom)

        // Mutates the caller's Rect in place, so the clamped bounds are what the error event and
        // the state receive.
        rect.set(left, top, right, bottom)

        val cropBitmapAwait = async { withContext(Dispatchers.IO) { bitmap.crop(rect) } }
        val cropMaskAwait = async { withContext(Dispatchers.IO) { mask.crop(rect) } }

        val cropBitmap = cropBitmapAwait.await()
        val cropMask = cropMaskAwait.await()

        if (cropBitmap == null || cropMask == null) {
            viewModel.emitError(
                code = 1400,
                event = CropViewModel.CropEvent.CropBitmapEvent(rect)
            )
        } else {
            val pathDeferred = async {
                withContext(Dispatchers.IO) {
                    viewModel.saveBitmapToFile(removeBackgroundRepository, cropBitmap, "edit_bitmap")
                }
            }

            val maskDeferred = async {
                withContext(Dispatchers.IO) {
                    viewModel.saveBitmapToFile(removeBackgroundRepository, cropMask, "mask_bitmap")
                }
            }

            var path: String
            var newState: CropState
            // Retries if another writer changed the state between the read and compareAndSet;
            // repeated awaits on finished deferreds return their cached results.
            do {
                val oldValue = cropState.value
                path = pathDeferred.await()
                newState = oldValue.copy(
                    originalBitmap = cropBitmap,
                    maskBitmap = cropMask,
                    cropRect = rect,
                    originalPath = path,
                    maskPath = maskDeferred.await()
                )
            } while (!cropState.compareAndSet(oldValue, newState))
        }

        // sameAs(null) is false, so when the crop failed the source bitmap is recycled as well.
        if (!bitmap.sameAs(cropBitmap)) {
            bitmap.recycle()
        }

        if (!mask.sameAs(cropMask)) {
            mask.recycle()
        }

        // Runs after both the success and the crop-failure branches.
        cropState.update { it.copy(loadingState = null) }
    }
}
