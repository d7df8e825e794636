/*
 * Opens the app's one private preferences file and reads or writes single keys in it. The Context
 * is injected by Koin on first use, so Koin must be started before any member that opens the file
 * is called. Writes use apply, so they are queued in memory and saved in the background.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The app's "snap_edit" shared preferences and the small read/write helpers the screens use.
 */
object Prefs : KoinComponent {
    private const val NAME = "snap_edit"

    private val context: Context by inject()

    @JvmStatic
    fun preferences(): SharedPreferences =
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    /**
     * A missing key reads as 0, here and in getInt.
     */
    @JvmStatic
    fun getLong(prefs: SharedPreferences, key: String): Long = prefs.getLong(key, 0L)

    @JvmStatic
    fun putLong(value: Long, prefs: SharedPreferences, key: String) {
        prefs.edit().putLong(key, value).apply()
    }

    /**
     * Opens the same file through the context passed in rather than the injected one.
     */
    @JvmStatic
    fun getInt(context: Context, key: String): Int =
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(key, 0)

    /**
     * The caller supplies the value returned for a missing key.
     */
    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean, prefs: SharedPreferences): Boolean =
        prefs.getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean, prefs: SharedPreferences) {
        prefs.edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun putString(prefs: SharedPreferences, key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    /**
     * Images saved from real (non-sample) pictures, over all services.
     */
    @JvmStatic
    var savedImageCount: Int
        get() = preferences().getInt("SAVED_IMAGE_COUNT", 0)
        set(value) = preferences().edit().putInt("SAVED_IMAGE_COUNT", value).apply()
}
