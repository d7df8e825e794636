package app.remoteconfig

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import api.TransactionRecordService
import gallery.FileStreams
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Videos made from a result: downloads them (AnimeVideoDownloader) and copies them into the
 * gallery.
 */
open class AnimeRepository(
    val context: Context,
    val service: TransactionRecordService,
    private val fileStreams: FileStreams
) {

    /**
     * Downloads the video at url into files/videos and returns its path.
     */
    suspend fun downloadVideo(url: String): String = withContext(Dispatchers.IO) {
        AnimeVideoDownloader(this@AnimeRepository, url).download() ?: throw IOException("No video body for $url")
    }

    /**
     * Copies the video at path into the gallery (Movies) and returns its content uri.
     */
    suspend fun saveVideoToGallery(path: String): String = withContext(Dispatchers.IO) {
        val file = File(path)
        val values = ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
            }
        }
        val resolver = fileStreams.context.contentResolver
        val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
            ?: throw IOException("Cannot add $path to the gallery")
        val output = resolver.openOutputStream(uri) ?: throw IOException("Cannot write $uri")
        FileStreams.copyFile(output, file)
        uri.toString()
    }
}
