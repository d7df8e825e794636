package ixvelio.app.remove.network.model

import okhttp3.MultipartBody

/**
 * Parts of the full-size save: the full-size original, the edited preview and the erased mask.
 */
data class SaveLargeImageModel(
    val sessionId: String? = null,
    val originalImage: MultipartBody.Part? = null,
    val previewImage: MultipartBody.Part? = null,
    val maskBase: MultipartBody.Part? = null,
)
