package ixvelio.app.remove.data

/**
 * Remote config "LOCAL_EDITOR": longest side of the image opened in the photo editor.
 */
data class EditorConfig(
    val maxBitmapDimension: Int = 2000
) {
    companion object {
        @JvmField
        val Default = EditorConfig()
    }
}
