package ixvelio.app.remove.screen.removebg.crop

import android.graphics.Bitmap
import android.graphics.Rect
import app.remoteconfig.RemoveBackgroundRepository
import app.state.ErrorAction
import app.state.LoadingState
import app.state.UiState
import kotlinx.coroutines.flow.SharedFlow

/**
 * Kotlin copy with named arguments for the Java CropState; unnamed fields keep their values.
 */
fun CropState.copy(
    ratios: List<Ratio> = this.ratios,
    loadingState: LoadingState.ProgressLoading? = this.loadingState,
    originalBitmap: Bitmap? = this.originalBitmap,
    maskBitmap: Bitmap? = this.maskBitmap,
    cropRect: Rect? = this.cropRect,
    originalPath: String? = this.originalPath,
    maskPath: String? = this.maskPath
): CropState = CropState(ratios, loadingState, originalBitmap, maskBitmap, cropRect, originalPath, maskPath)

/** Errors of the crop screen. */
val CropViewModel.errors: SharedFlow<UiState>
    get() = processEventFlow

/**
 * Reports an error with what the dialog's retry should run.
 */
suspend fun CropViewModel.emitError(code: Int, event: ErrorAction) {
    emitError(code, event as ErrorAction)
}

/**
 * Saves a crop result into the cache and returns its path.
 */
suspend fun CropViewModel.saveBitmapToFile(repository: RemoveBackgroundRepository, bitmap: Bitmap, name: String): String =
    repository.saveBitmapToPath(bitmap, name)

/**
 * The part of the bitmap inside rect, or null when rect holds no pixel of it.
 */
fun Bitmap.crop(rect: Rect): Bitmap? {
    val left = rect.left.coerceIn(0, width)
    val top = rect.top.coerceIn(0, height)
    val right = rect.right.coerceIn(left, width)
    val bottom = rect.bottom.coerceIn(top, height)
    if (right <= left || bottom <= top) return null
    return Bitmap.createBitmap(this, left, top, right - left, bottom - top)
}

// The crop result under the names the result observer reads: the cropped image and its saved
// path, the cropped mask's path and the crop rect.
val CropState.loading: LoadingState.ProgressLoading?
    get() = loadingState

val CropState.bitmap: Bitmap?
    get() = originalBitmap

val CropState.title: String?
    get() = originalPath

val CropState.description: String?
    get() = maskPath

val CropState.flag: Rect?
    get() = cropRect
