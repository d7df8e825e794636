/*
 * Gson model holding the video_url value, null when the answer lacks it.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

data class AnimeVideoResponse(
    @SerializedName("video_url") val videoUrl: String? = null,
)
