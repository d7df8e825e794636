package logging

import timber.log.Timber

/**
 * Log calls of the editor views under the AppLogger name, handed on to Timber. TREE.tag applies to
 * the next call only, as in Timber.
 */
object AppLogger {

    @JvmField
    val TREE = Tree()

    @JvmStatic
    fun error(throwable: Throwable) {
        Timber.e(throwable)
    }

    class Tree {
        fun tag(tag: String) {
            Timber.tag(tag)
        }

        fun log(message: String) {
            Timber.d(message)
        }

        fun error(throwable: Throwable) {
            Timber.e(throwable)
        }
    }
}
