// Stand-in under the R8 name jm.AppLogger : Timber, the app's logger.
package jm

typealias AppLogger = timber.log.Timber
