package gallery

/**
 * A gallery album (MediaStore bucket): its bucket id, name and number of images.
 */
data class Album(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val imageCount: Int
)
