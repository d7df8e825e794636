package snack

/**
 * Told when a top snackbar is shown, closed by the user or dismissed.
 */
fun interface SnackCallback {
    fun invoke()
}
