package ixvelio.app.remove.data

/**
 * Remote config "REMOVE_BACKGROUND_CONFIG": longest side of the picked image, free and pro.
 */
data class RemoveBgConfig(
    val freeDimension: Int = 2000,
    val premiumDimension: Int = 3000
)
