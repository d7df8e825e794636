package logging

import timber.log.Timber

/**
 * The app's log facade over Timber. tag() applies to the next call only, as in Timber.
 */
object Logger {

    @JvmStatic
    fun tag(tag: String) {
        Timber.tag(tag)
    }

    @JvmStatic
    fun logException(throwable: Throwable) {
        Timber.e(throwable)
    }

    @JvmStatic
    fun logError(throwable: Throwable?, message: String?) {
        Timber.e(throwable, message)
    }
}
