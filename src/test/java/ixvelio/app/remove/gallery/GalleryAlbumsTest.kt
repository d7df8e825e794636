package ixvelio.app.remove.gallery

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import gallery.Album
import gallery.TimeUnitHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The picker's album list, read from the device's MediaStore.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalleryAlbumsTest {

    /** The device's images, newest first, as MediaStore answers them. */
    class DeviceImages : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf("_id", "bucket_display_name", "date_added")).apply {
                addRow(arrayOf(1L, "camera", 60L))
                addRow(arrayOf(2L, "Screenshots", 50L))
                addRow(arrayOf(3L, "Camera", 40L))
                addRow(arrayOf(4L, null, 30L))
                addRow(arrayOf(null, "Broken", 20L))
                addRow(arrayOf(6L, "beach", 10L))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun albumsComeAfterAllPhotosByNameIgnoringCase() {
        Robolectric.setupContentProvider(DeviceImages::class.java, "media")
        val albums = TimeUnitHolder(ApplicationProvider.getApplicationContext<Application>()).loadAlbums()

        // "Camera" and "camera" are two albums side by side, as an album loads by its exact name;
        // an image without a bucket is only in all photos; a row without an id is no image
        assertEquals(
            listOf(Album.ALL_PHOTOS_ID to 5, "beach" to 1, "Camera" to 1, "camera" to 1, "Screenshots" to 1),
            albums.map { it.id to it.imageCount }
        )
    }
}
