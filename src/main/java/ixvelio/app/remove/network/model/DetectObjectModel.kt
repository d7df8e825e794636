package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/**
 * One object found by the scan. box is left, top, right, bottom in image pixels; mask is a base64
 * PNG the size of the box.
 */
class DetectObjectModel(
    @SerializedName("box") val box: FloatArray = FloatArray(4),
    @SerializedName("mask") val mask: String? = null,
    @SerializedName("mask_id") val maskId: String? = null,
    @SerializedName("object_name") val objectName: String? = null,
    @SerializedName("is_person") val isPerson: Boolean = false,
    @SerializedName("accuracy") val accuracy: Double? = null,
    @SerializedName("type") val type: String? = null,
) {
    // Client-side state, never read from or sent to the server
    @Transient var maskImageBase64: String? = null
    @Transient var isSelected: Boolean = false
    @Transient var isRemoved: Boolean = false

    val requiredMaskId: String
        get() = maskId.orEmpty()
}
