package prefs

import android.content.SharedPreferences
import app.prefs.Prefs

// app.prefs.Prefs helpers, under the names and argument orders BaseViewModel calls them with.

fun prefsContext(): SharedPreferences = Prefs.preferences()

fun putBoolean(key: String, value: Boolean, prefs: SharedPreferences) = Prefs.putBoolean(key, value, prefs)

fun putString(prefs: SharedPreferences, key: String, value: String) = Prefs.putString(prefs, key, value)
