/*
 * On the IO dispatcher, adds one to the stored SESSION_COUNTER and records the current
 * epoch-millisecond time as OPENED_APP_TIME.
 */
package app.splash.ui

import app.prefs.Prefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadDataBackgroundCoroutine() {
    withContext(Dispatchers.IO) {
        Prefs.putLong(1 + Prefs.getLong(Prefs.preferences(), "SESSION_COUNTER"), Prefs.preferences(), "SESSION_COUNTER")
        Prefs.putLong(System.currentTimeMillis(), Prefs.preferences(), "OPENED_APP_TIME")
    }
}
