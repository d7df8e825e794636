package logging

import timber.log.Timber

/**
 * Logger under the name and members some screens use; everything goes to Timber.
 */
object AppLogger {

    @JvmStatic
    fun tag(tag: String) {
        Timber.tag(tag)
    }

    @JvmStatic
    fun e(throwable: Throwable, message: String) {
        Timber.e(throwable, message)
    }

    @JvmStatic
    fun error(throwable: Throwable) {
        Timber.e(throwable)
    }

    @JvmStatic
    fun log(throwable: Throwable) {
        Timber.e(throwable)
    }

    @JvmStatic
    fun logError(throwable: Throwable) {
        Timber.e(throwable)
    }

    @JvmField
    val tree = Tree()

    @JvmField
    val TREE = tree

    @JvmField
    val logTree = tree

    /** Timber's tree calls, as the screens spell them (log = debug, error = e). */
    class Tree {
        fun tag(tag: String) = Timber.tag(tag)

        fun log(message: String) = Timber.d(message)

        fun d(message: String) = Timber.d(message)

        fun e(throwable: Throwable, message: String) = Timber.e(throwable, message)

        fun error(throwable: Throwable) = Timber.e(throwable)
    }
}
