package ixvelio.app.remove.network.model

/**
 * Outcome of one backend call. Error codes: 1500 = server outage, 1600 = no network, anything
 * else is an API error (the HTTP status, or 1400 when the answer could not be read).
 */
sealed class CustomResult<out T> {
    data class Success<out T>(val data: T) : CustomResult<T>()
    data class Error(val errorCode: Int) : CustomResult<Nothing>()
}
