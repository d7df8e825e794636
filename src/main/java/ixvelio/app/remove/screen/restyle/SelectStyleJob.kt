/*
 * Runs one restyle request. It marks styleId as selected and loading, then uploads the processing
 * bitmap. It encodes the bitmap as a JPEG part named input_image and calls the restyle endpoint
 * through safeApiCall. Every state update after the upload first checks that styleId is still the
 * selected style, so it leaves a later tap's state alone.
 */
package ixvelio.app.remove.screen.restyle

import android.graphics.Bitmap
import app.network.safeApiCall
import ixvelio.app.remove.network.model.CustomResult
import kotlinx.coroutines.flow.update

/**
 * Sends the picked photo with one style to the restyle call and shows the returned image.
 */
class SelectStyleJob(private val viewModel: RestyleViewModel, private val styleId: String) {

    suspend fun run() {
        viewModel.uiState.update { it.copy(selectedStyleId = styleId, isLoading = true) }
        val bitmap = viewModel.bitmapHandler.uploadBitmap()
        if (bitmap == null) {
            viewModel.uiState.update { if (it.selectedStyleId != styleId) it else it.copy(isLoading = false) }
            viewModel.emitError(1400, RestyleViewModel.RestyleEvent.StyleFailed)
            return
        }
        val imagePart = viewModel.bitmapHandler.encodeBitmap(bitmap, "input_image", Bitmap.CompressFormat.JPEG)
        when (val r = safeApiCall { viewModel.service.restyleImage(imagePart, styleId) }) {
            is CustomResult.Success -> {
                // A missing image URL or a failed download leaves file null; the earlier result is
                // kept and the failure is reported both as an event and as an error.
                val file = r.data.image?.let { runCatching { viewModel.download(it) }.getOrNull() }
                viewModel.uiState.update { if (it.selectedStyleId != styleId) it else it.copy(result = file?.absolutePath ?: it.result, isLoading = false) }
                if (file == null) {
                    viewModel._events.emit(RestyleViewModel.RestyleEvent.StyleFailed)
                    viewModel.emitError(1400, RestyleViewModel.RestyleEvent.StyleFailed)
                }
            }

            is CustomResult.Error -> {
                viewModel.uiState.update { if (it.selectedStyleId != styleId) it else it.copy(isLoading = false) }
                viewModel.emitError(r.errorCode, RestyleViewModel.RestyleEvent.StyleFailed)
            }
        }
    }
}
