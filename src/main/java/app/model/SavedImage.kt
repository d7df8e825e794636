package app.model

import android.net.Uri

/**
 * An image the user has just saved to the gallery.
 */
data class SavedImage(
    val uri: Uri?
)
