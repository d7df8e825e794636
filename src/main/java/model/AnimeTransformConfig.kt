package model

/**
 * Remote config "ANIME_TRANSFORM_CONFIG". A non-positive animeMaxSize makes the picker use 1280.
 */
data class AnimeTransformConfig(
    val enableVideo: Boolean = false,
    val animeMaxSize: Int = 1280
)
