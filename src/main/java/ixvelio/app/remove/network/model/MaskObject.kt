package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/**
 * An object to erase: its box as left, top, right, bottom and its base64 mask.
 */
data class MaskObject(
    @SerializedName("box") val box: List<Int> = emptyList(),
    @SerializedName("mask") val mask: String? = null,
)
