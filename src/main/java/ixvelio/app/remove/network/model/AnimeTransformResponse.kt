package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/**
 * Result of an anime transform: the image, a short video made from it, and extra, which is set
 * when the video could not be made.
 */
data class AnimeTransformResponse(
    @SerializedName("image_info") val imageInfo: CdnImage? = null,
    @SerializedName("video_url") val video: String? = null,
    @SerializedName("extra") val extra: String? = null,
) {
    fun videoUrl(): String = video.orEmpty()
}
