package ixvelio.app.remove.data

/**
 * Remote config "RESTORATION_CONFIG": longest side of the picked image, free and pro.
 */
data class RestorationConfig(
    val freeDimension: Int = 1200,
    val premiumDimension: Int = 1600
)
