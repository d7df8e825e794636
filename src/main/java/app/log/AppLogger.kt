package app.log

/**
 * The app's log facade (logging.AppLogger) under the package the anime video tab imports.
 */
typealias AppLogger = logging.AppLogger
