// Stand-in under the R8 name jm.AppLogger: the app's logger, logging.AppLogger (hands on to Timber).
package jm

typealias AppLogger = logging.AppLogger
