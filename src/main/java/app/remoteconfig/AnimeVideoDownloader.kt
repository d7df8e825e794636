/*
 * Downloads the video at the given URL through the repository's service. It streams the bytes into
 * an .mp4 named by the current epoch milliseconds, inside the app's private videos folder. It
 * returns that file's path, or null when the response has no body.
 */
package app.remoteconfig

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class AnimeVideoDownloader(
    private val repository: AnimeRepository,
    private val url : String
) {
    suspend fun download() : String? {
        val response = repository.service.fetchVideo(url)
        val body = response.body() ?: return null

        val folderPath = repository.context.filesDir.absolutePath + "/videos"
        var folder = File(folderPath)
        if (!folder.exists()){
            folder.mkdir()
        }

        val fileName = "${System.currentTimeMillis()}.mp4"
        val outputPath = "$folderPath/$fileName"

        var input: InputStream? = null
        // Copies 4 KB at a time until read returns -1. The finally block closes the input stream
        // even if a write throws, and use closes the output.
        try {
            input = body.byteStream()
            FileOutputStream(outputPath).use { output ->
                val buffer = ByteArray(4096)
                while (true) {
                    val read = input.read(buffer)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                output.flush()
            }
        } finally {
            input?.close()
        }
        return outputPath
    }
}
