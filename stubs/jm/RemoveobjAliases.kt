// Stand-in for the remove-object editor: the logger under the R8 name the screen uses, handing on
// to Timber.
package jm

import timber.log.Timber

object AppLogger {
    @JvmField
    val logTree: Timber.Forest = Timber.Forest
}
