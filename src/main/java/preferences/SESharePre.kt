package preferences

import android.content.Context
import app.prefs.Prefs
import prefs.AppPrefs

/**
 * app.prefs.Prefs under the names the edit-background screen calls it with.
 */
object SESharePre {
    fun getInt(context: Context, key: String): Int = Prefs.getInt(context, key)

    val appContext: Context
        get() = AppPrefs.appContext()

    var savedImageCount: Int
        get() = Prefs.savedImageCount
        set(value) {
            Prefs.savedImageCount = value
        }
}
