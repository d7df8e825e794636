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

    /** The tree under the names some screens reach it by. */
    @JvmField
    val root = Root()

    @JvmField
    val ROOT = root

    /** Timber's tree calls, as the screens spell them (log = debug). */
    class Root {
        fun tag(tag: String) = Timber.tag(tag)

        fun log(message: String) = Timber.d(message)
    }
}
