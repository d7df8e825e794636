package analytics

import android.os.Bundle
import snack.SnackCallback

/**
 * A callback that logs the analytics event name, without parameters (also as a snackbar callback).
 */
class LogEvent(private val name: String) : () -> Unit, SnackCallback {
    override fun invoke() {
        Analytics.getInstance().logEvent(name, Bundle())
    }
}
