package app.ui.listeners

/**
 * How long a top snackbar stays before it hides itself. Builder.duration holds the position in
 * this list counted from 1.
 */
enum class SnackDuration(val millis: Long) {
    SHORT(1500L),
    LONG(3000L),
    ;

    companion object {
        @JvmStatic
        fun millisOf(position: Int): Long = entries[position - 1].millis
    }
}
