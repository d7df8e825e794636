package gallery

import android.content.ContentUris
import android.net.Uri

/**
 * One image of the device gallery (MediaStore): its row id, album (bucket) name, content uri and
 * the time it was added, in seconds.
 */
data class GalleryImage(
    @JvmField val id: Long,
    @JvmField val bucketName: String,
    @JvmField val uri: Uri,
    @JvmField val dateAdded: Long
) {
    /** The id is the last path segment of the content uri. */
    constructor(bucketName: String, uri: Uri, dateAdded: Long) :
        this(ContentUris.parseId(uri), bucketName, uri, dateAdded)
}
