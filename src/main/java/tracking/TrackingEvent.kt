package tracking

import android.os.Bundle
import analytics.Analytics
import snack.SnackCallback

/**
 * Logs the named analytics event when the snackbar reaches that point.
 */
class TrackingEvent(private val eventName: String) : SnackCallback {
    override fun invoke() {
        Analytics.getInstance().logEvent(eventName, Bundle())
    }
}
