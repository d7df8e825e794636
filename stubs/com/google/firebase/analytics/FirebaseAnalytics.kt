// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which is not served
// here. Events and user properties are kept in memory and written to the log; nothing is sent.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    /** Every logged event, oldest first, as (name, parameters). */
    val events: MutableList<Pair<String, Bundle?>> = mutableListOf()

    val userProperties: MutableMap<String, String?> = mutableMapOf()

    fun logEvent(name: String, params: Bundle?) {
        synchronized(events) { events.add(name to params?.let { Bundle(it) }) }
        Log.d(TAG, "event $name ${params ?: ""}")
    }

    fun setUserProperty(name: String, value: String?) {
        synchronized(userProperties) { userProperties[name] = value }
        Log.d(TAG, "user property $name=$value")
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"

        internal val shared = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = shared
    }
}
