package review

/**
 * Counts the images the user saved in this run; the in-app review asks only after a few.
 */
object ReviewCounter {
    @JvmStatic
    var count: Int = 0
}
