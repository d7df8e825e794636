/*
 * Gson maps the JSON "backgrounds" array into this nullable list.
 */
package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName

data class BackgroundResponse(
    @SerializedName("backgrounds") val backgrounds: List<PhotoBackground>? = null,
)
