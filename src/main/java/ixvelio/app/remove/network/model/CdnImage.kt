package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/**
 * An image the server made, by URL.
 */
data class CdnImage(
    @SerializedName("image") val image: String? = null,
    @SerializedName("image_id") val imageId: String? = null,
)
