package app.remoteconfig

import android.net.Uri

/**
 * Whether the saved-image popup offers Share: only when there is a saved image to send.
 */
class ShareConfig {

    fun isEnabledFor(uri: Uri?): Boolean = uri != null && uri != Uri.EMPTY
}
