package app.remove.editor

/**
 * One full-size save: the quality asked for, and whether the quality dialog is still open and has
 * to be dismissed by the screen.
 */
data class SaveImageRequest(
    val quality: ImageQuality,
    val handleDialog: Boolean,
)
