package app.logger

/**
 * The app's log facade (logging.Logger) under the name BaseActivity reaches it by.
 */
object AppLogger {
    @JvmField
    val logger = logging.Logger
}
