package ixvelio.app.remove.network.model

import okhttp3.MultipartBody

/**
 * Parts of one erase request. The original preview goes only with the first request of a session.
 */
data class EraseObjectModel(
    var sessionId: String? = null,
    var originalPreviewImage: MultipartBody.Part? = null,
    var maskBase: MultipartBody.Part? = null,
    var maskBrush: MultipartBody.Part? = null,
    var maskObjects: List<MaskObject> = emptyList(),
) {
    val originalImage: MultipartBody.Part?
        get() = originalPreviewImage
}
