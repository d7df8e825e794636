package editing

import android.graphics.Bitmap

/**
 * The cut-out's mask for a new background: white where the object is kept, black or transparent
 * where the background shows.
 */
data class BackgroundMask(
    val bitmap: Bitmap?
)
