package app.anime.result

/**
 * One transform result: the local image file, its URL, and the video made from it. extra is set
 * when the video could not be made.
 */
data class AnimeResultItem(
    val result: String?,
    val imageInfo: ImageInfo?,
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
