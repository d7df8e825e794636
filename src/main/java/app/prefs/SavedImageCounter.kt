package app.prefs

/**
 * The saved-image count (Prefs.savedImageCount) under the names the enhance screen calls.
 */
object SavedImageCounter {
    @JvmStatic
    fun getCount(): Int = Prefs.savedImageCount

    @JvmStatic
    fun setCount(count: Int) {
        Prefs.savedImageCount = count
    }
}
