package app.anime.result

/**
 * One transform result: the local image file, the server ids the video call needs, and the video
 * URL once made. extra holds an error text when the result could not be made.
 */
data class AnimeResultItem(
    val result: String?,
    val imageInfo: ImageInfo?,
    val inputId: String?,
    val outputImageId: String?,
    val video: String? = null,
    val extra: String? = null
) {
    data class ImageInfo(val url: String?)

    fun videoUrl(): String = video.orEmpty()
}

/**
 * State of the anime result screen: every result made so far, the one shown, and the original
 * image.
 */
data class AnimeImageResultUiModel(
    val history: List<AnimeResultItem> = emptyList(),
    val display: AnimeResultItem? = null,
    val original: String = ""
)
