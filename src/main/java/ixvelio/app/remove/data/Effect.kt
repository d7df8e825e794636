package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName

/**
 * One anime / restyle effect of the catalogue. styleId is what the transform call takes.
 */
data class Effect(
    @SerializedName("style_id") val styleId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("thumbnail") val thumbnail: String?,
    @SerializedName("is_pro") val isPro: Boolean = false
)
