package e

import android.content.SharedPreferences

/**
 * The app's preferences (app.prefs.Prefs, file "snap_edit") under the name the remove-object
 * screen uses.
 */
object Prefs {
    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean, prefs: SharedPreferences): Boolean =
        app.prefs.Prefs.getBoolean(key, defaultValue, prefs)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean, prefs: SharedPreferences) =
        app.prefs.Prefs.putBoolean(key, value, prefs)

    @JvmStatic
    fun sharedPreferences(): SharedPreferences = app.prefs.Prefs.preferences()
}
