package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/**
 * image is the cut-out (PNG with a transparent background), mask the black and white mask.
 */
data class RemoveBackgroundResponse(
    @SerializedName("image") val image: String? = null,
    @SerializedName("mask") val mask: String? = null,
)
