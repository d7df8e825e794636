package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * The app's one analytics facade over Firebase Analytics: screen events and user properties.
 */
class Analytics private constructor(private val firebase: FirebaseAnalytics) {

    fun logEvent(name: String, params: Bundle?) {
        firebase.logEvent(name, params)
    }

    fun setUserProperty(name: String, value: String?) {
        firebase.setUserProperty(name, value)
    }

    /**
     * The event sink under the names the screens reach it by; every call is logEvent(name, params).
     * The origin and the last flag of the Firebase internals they mirror are not used.
     */
    inner class EventSink {
        fun logEvent(origin: String?, name: String, params: Bundle?, fromApp: Boolean) = this@Analytics.logEvent(name, params)

        fun b(origin: String?, name: String, params: Bundle?, fromApp: Boolean) = this@Analytics.logEvent(name, params)
    }

    @JvmField
    val tracker = EventSink()

    @JvmField
    val client = tracker

    @JvmField
    val a = tracker

    companion object {
        @Volatile
        private var shared: Analytics? = null

        @JvmStatic
        fun getInstance(): Analytics =
            shared ?: synchronized(this) {
                shared ?: Analytics(Firebase.analytics).also { shared = it }
            }

        @JvmStatic
        fun get(): Analytics = getInstance()

        @JvmStatic
        fun instance(): Analytics = getInstance()

        @JvmStatic
        fun getFirebase(): Analytics = getInstance()
    }
}
