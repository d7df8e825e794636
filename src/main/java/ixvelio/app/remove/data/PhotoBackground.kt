package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName

/**
 * A background photo offered by the server, grouped into tabs by category.
 */
data class PhotoBackground(
    @SerializedName("url") val url: String? = null,
    @SerializedName("thumbnail_url") val thumbnailUrl: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("category") val category: String? = null,
)
