// Stand-in under the R8 name jm.AppLogger, the app's logger: hands on to Timber.
package jm

import timber.log.Timber

object AppLogger {
    @JvmField
    val logTree: Timber.Forest = Timber.Forest

    fun tag(tag: String): Timber.Tree = Timber.tag(tag)

    fun e(t: Throwable?, message: String?) = Timber.e(t, message)
}
