// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which is not served
// here. It has no server: the values are the in-app defaults (setDefaultsAsync, the app's
// res/xml defaults file), and fetchAndActivate makes them the active config.
package com.google.firebase.remoteconfig

import android.content.Context
import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

/**
 * Defaults and the active map share one lock, and fetchAndActivate only copies defaults into
 * active. Every Task is already complete when returned, unlike the library's asynchronous tasks.
 */
class FirebaseRemoteConfig private constructor() {
    private val defaults = LinkedHashMap<String, String>()
    private val active = LinkedHashMap<String, String>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    val info: FirebaseRemoteConfigSettings
        get() = settings

    /**
     * The active value, else the default, else "" (the library's static default).
     */
    fun getString(key: String): String = synchronized(this) { active[key] ?: defaults[key] ?: "" }

    /** getString under its R8 name, as the app calls it. */
    fun d(key: String): String = getString(key)

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    /**
     * Only "true", in any case, counts as true here, while the library also accepts 1, t, yes, y
     * and on.
     */
    fun getBoolean(key: String): Boolean = getString(key).equals("true", ignoreCase = true)

    val all: Map<String, FirebaseRemoteConfigValue>
        get() = synchronized(this) {
            (defaults.keys + active.keys).associateWith { key ->
                Value(getString(key), if (key in active) VALUE_SOURCE_REMOTE else VALUE_SOURCE_DEFAULT)
            }
        }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        synchronized(this) { this.settings = settings }
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        // Merges into the earlier defaults, whereas the library replaces the whole defaults set.
        synchronized(this) { defaults.forEach { (k, v) -> this.defaults[k] = v.toString() } }
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val context = FirebaseApp.getInstance().applicationContext
        val parsed = readDefaults(context, resourceId)
        synchronized(this) { defaults.putAll(parsed) }
        return Tasks.forResult(null)
    }

    /**
     * The "server" answers with the shipped defaults; true when that changed the active config.
     */
    fun fetchAndActivate(): Task<Boolean> {
        // Ignores the fetch interval and never drops keys. With defaults {a=1} and an empty active
        // map, the first call gives true and a second gives false.
        val changed = synchronized(this) {
            val before = HashMap(active)
            active.putAll(defaults)
            before != active
        }
        return Tasks.forResult(changed)
    }

    private class Value(private val value: String, private val source: Int) : FirebaseRemoteConfigValue {
        override fun asString(): String = value
        override fun asLong(): Long = value.toLongOrNull() ?: 0L
        override fun asDouble(): Double = value.toDoubleOrNull() ?: 0.0
        override fun asBoolean(): Boolean = value.equals("true", ignoreCase = true)
        override fun getSource(): Int = source
    }

    companion object {
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_DEFAULT = 1
        const val VALUE_SOURCE_REMOTE = 2

        private val shared = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared

        /**
         * Reads a defaults file of the library's format:
         * `<defaultsMap><entry><key>K</key><value>V</value></entry>...</defaultsMap>`.
         */
        private fun readDefaults(context: Context, resourceId: Int): Map<String, String> {
            val result = LinkedHashMap<String, String>()
            val parser: XmlResourceParser = context.resources.getXml(resourceId)
            try {
                var tag: String? = null
                var key: String? = null
                var value: String? = null
                var event = parser.eventType
                while (event != XmlPullParser.END_DOCUMENT) {
                    when (event) {
                        XmlPullParser.START_TAG -> tag = parser.name
                        XmlPullParser.TEXT -> when (tag) {
                            "key" -> key = parser.text
                            "value" -> value = parser.text
                        }
                        XmlPullParser.END_TAG -> {
                            if (parser.name == "entry") {
                                if (key != null) result[key] = value ?: ""
                                key = null
                                value = null
                            }
                            tag = null
                        }
                    }
                    event = parser.next()
                }
            } finally {
                parser.close()
            }
            return result
        }
    }
}

interface FirebaseRemoteConfigValue {
    fun asString(): String
    fun asLong(): Long
    fun asDouble(): Double
    fun asBoolean(): Boolean
    fun getSource(): Int
}

class FirebaseRemoteConfigSettings private constructor(
    val minimumFetchIntervalInSeconds: Long,
    val fetchTimeoutInSeconds: Long
) {
    class Builder {
        private var minimumFetchInterval = 43200L
        private var fetchTimeout = 60L

        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder = apply { minimumFetchInterval = seconds }

        fun setFetchTimeoutInSeconds(seconds: Long): Builder = apply { fetchTimeout = seconds }

        fun build(): FirebaseRemoteConfigSettings =
            FirebaseRemoteConfigSettings(minimumFetchInterval, fetchTimeout)
    }
}
