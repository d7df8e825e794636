package prefs

import android.content.SharedPreferences

/**
 * The app's preferences (app.prefs.Prefs, file "snap_edit") under the name the remove-object
 * tutorial uses.
 */
object PreferenceUtils {
    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean, prefs: SharedPreferences): Boolean =
        app.prefs.Prefs.getBoolean(key, defaultValue, prefs)

    @JvmStatic
    fun getPreferences(): SharedPreferences = app.prefs.Prefs.preferences()
}
