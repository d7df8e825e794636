package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/**
 * imageId names the uploaded input; outputImage is the restored image.
 */
data class RestoreImageResponse(
    @SerializedName("image_id") val imageId: String? = null,
    @SerializedName("output_image") val outputImage: CdnImage? = null,
)
