package analytics

import android.os.Bundle

/**
 * A callback that logs the analytics event name, without parameters.
 */
class LogEvent(private val name: String) : () -> Unit {
    override fun invoke() {
        Analytics.getInstance().logEvent(name, Bundle())
    }
}
