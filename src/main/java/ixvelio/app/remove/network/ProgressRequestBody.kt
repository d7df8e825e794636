package ixvelio.app.remove.network

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * Wraps an upload body and reports the percentage written (0..100) as it goes out. Interceptors
 * that read the body (logging, inspector) write it too, so the count may run more than once.
 */
class ProgressRequestBody(
    private val body: RequestBody,
    private val onProgress: (Int) -> Unit,
) : RequestBody() {

    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        val counting = object : ForwardingSink(sink) {
            var written = 0L

            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                if (total > 0) onProgress((written * 100 / total).toInt())
            }
        }.buffer()
        body.writeTo(counting)
        counting.flush()
    }
}
