package ixvelio.app.remove.screen.restyle

import app.network.safeApiCall
import app.util.createImagePart
import ixvelio.app.remove.network.model.CustomResult
import kotlinx.coroutines.flow.update
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends the picked photo with one style to the restyle call and shows the returned image.
 */
class SelectStyleJob(private val viewModel: RestyleViewModel, private val styleId: String) {

    suspend fun run() {
        viewModel.uiState.update { it.copy(selectedStyleId = styleId, isLoading = true) }
        val imagePart = createImagePart(viewModel.bitmapHandler.uploadBitmap(), "input_image")
        val stylePart = styleId.toRequestBody("text/plain".toMediaType())
        when (val r = safeApiCall { viewModel.service.restyleImage(imagePart, stylePart) }) {
            is CustomResult.Success -> {
                val file = r.data.outputImage?.image?.let { runCatching { viewModel.download(it) }.getOrNull() }
                viewModel.uiState.update { it.copy(result = file?.absolutePath ?: it.result, isLoading = false) }
                if (file == null) {
                    viewModel._events.emit(RestyleViewModel.RestyleEvent.StyleFailed)
                    viewModel.emitError(1400, RestyleViewModel.RestyleEvent.StyleFailed)
                }
            }

            is CustomResult.Error -> {
                viewModel.uiState.update { it.copy(isLoading = false) }
                viewModel.emitError(r.errorCode, RestyleViewModel.RestyleEvent.StyleFailed)
            }
        }
    }
}
