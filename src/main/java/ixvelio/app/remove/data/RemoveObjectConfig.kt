package ixvelio.app.remove.data

/**
 * Remote config "REMOVE_OBJECT_CONFIG". With saveImageLocalEnable the large copy keeps the
 * source size.
 */
data class RemoveObjectConfig(
    val saveImageLocalEnable: Boolean = false,
    val proDimension: Int? = null,
    val standardDimension: Int? = null
) {
    companion object {
        @JvmField
        val default = RemoveObjectConfig(
            saveImageLocalEnable = false,
            proDimension = 3000,
            standardDimension = 1200
        )
    }
}
