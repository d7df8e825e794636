/*
 * A test content provider that acts as the device media store. The photo set by reset is served as
 * id 1. Each insert adds a new temp file, and its id is its list position plus 2. The state lives
 * in the companion, so it is shared by every provider instance and lasts until reset is called.
 */
package ixvelio.app.remove

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File

/** Test support: the device gallery, with the test's photo (id 1) if it has one and the images and videos the app saves. */
class Gallery : ContentProvider() {
    companion object {
        var photo: File? = null
        val saved = mutableListOf<File>()
        fun reset(p: File) {
            photo = p
            saved.clear()
        }
    }
    override fun onCreate() = true
    /**
     * Returns at most one row, for the photo when one is set. Saved files are never listed.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        MatrixCursor(arrayOf("_id", "bucket_display_name", "date_added")).apply { if (photo != null) addRow(arrayOf(1L, "Camera", 60L)) }
    override fun query(uri: Uri, projection: Array<out String>?, queryArgs: android.os.Bundle?, cancel: android.os.CancellationSignal?): Cursor =
        query(uri, projection, null, null, null)
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val id = ContentUris.parseId(uri)
        // Id 1 opens the photo read-only. Any other id n opens saved[n - 2]: for example, the
        // first insert returns id 2, and that file is stored at index 0.
        return if (id == 1L) ParcelFileDescriptor.open(photo!!, ParcelFileDescriptor.MODE_READ_ONLY)
        else ParcelFileDescriptor.open(saved[(id - 2).toInt()], ParcelFileDescriptor.parseMode(mode))
    }
    override fun getType(uri: Uri): String = "image/png"
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // The file is added before the id is worked out, so the new size 1 gives id 2.
        saved += File.createTempFile("saved", ".img")
        return ContentUris.withAppendedId(uri, saved.size + 1L)
    }
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
