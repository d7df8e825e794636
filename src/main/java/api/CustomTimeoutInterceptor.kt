/*
 * Turns per-request timeout headers into chain timeouts and strips them before the request goes
 * on. Each withXTimeout returns a new chain, so next gathers every override. A missing or
 * non-integer value keeps that timeout as configured.
 */
package api

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Lets one call set its own timeouts with the headers CONNECT_TIMEOUT, READ_TIMEOUT and
 * WRITE_TIMEOUT (milliseconds, see TransactionRecordService). The headers are not sent.
 */
class CustomTimeoutInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var next = chain
        request.header(CONNECT_TIMEOUT)?.toIntOrNull()?.let {
            next = next.withConnectTimeout(it, TimeUnit.MILLISECONDS)
        }
        request.header(READ_TIMEOUT)?.toIntOrNull()?.let {
            next = next.withReadTimeout(it, TimeUnit.MILLISECONDS)
        }
        request.header(WRITE_TIMEOUT)?.toIntOrNull()?.let {
            next = next.withWriteTimeout(it, TimeUnit.MILLISECONDS)
        }
        // The headers are removed only after they are read, so the server never sees them. For
        // example, READ_TIMEOUT: 60000 gives a 60-second read limit.
        return next.proceed(
            request.newBuilder()
                .removeHeader(CONNECT_TIMEOUT)
                .removeHeader(READ_TIMEOUT)
                .removeHeader(WRITE_TIMEOUT)
                .build()
        )
    }

    companion object {
        const val CONNECT_TIMEOUT = "CONNECT_TIMEOUT"
        const val READ_TIMEOUT = "READ_TIMEOUT"
        const val WRITE_TIMEOUT = "WRITE_TIMEOUT"
    }
}
