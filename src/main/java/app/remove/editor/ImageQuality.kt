package app.remove.editor

/**
 * Save quality of the edited image, from lowest to highest. STANDARD is the edited preview as it
 * is; HIGH and BEST are made by the server from the full-size original.
 */
enum class ImageQuality {
    STANDARD,
    HIGH,
    BEST,
}
