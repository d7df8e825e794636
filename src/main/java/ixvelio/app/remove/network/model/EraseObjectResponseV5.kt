package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of an erase. editedImage.mask is the base64 mask of everything erased so far in the
 * session; it goes back as mask_base with the next erase.
 */
data class EraseObjectResponseV5(
    @SerializedName("session_id") val sessionId: String? = null,
    @SerializedName("edited_image") val editedImage: EditedImage? = null,
) {
    // Set by the client: the mask ids this edit removed, and whether one-touch made it
    @Transient var deletedIds: List<String> = emptyList()
    @Transient var isOneTouchResponse: Boolean = false
}

data class EditedImage(
    @SerializedName("image") val image: String? = null,
    @SerializedName("image_id") val imageId: String? = null,
    @SerializedName("mask") val mask: String? = null,
)
