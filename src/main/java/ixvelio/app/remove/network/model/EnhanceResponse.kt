package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/**
 * One enhance request: three result variants (Option 1..3) at the asked scale, and the faces
 * found in the upload.
 */
data class EnhanceResponse(
    @SerializedName("request_id") val requestId: String = "",
    @SerializedName("scale") val scale: Int = 2,
    @SerializedName("results") val results: List<String> = emptyList(),
    @SerializedName("faces") val faces: List<EnhanceFace> = emptyList(),
)

/**
 * A face found in the upload: box is left, top, right, bottom; image is its crop.
 */
data class EnhanceFace(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("image") val image: String? = null,
    @SerializedName("box") val box: List<Int> = emptyList(),
)
