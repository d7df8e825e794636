package ixvelio.app.remove.data

/**
 * Remote config "RESTYLE_IMAGE_CONFIG": longest side of the picked image, pro and free.
 */
data class RestyleConfig(
    val premiumDimension: Int? = null,
    val freeDimension: Int? = null
)
