package app.ui.listeners

import androidx.annotation.ColorRes
import ixvelio.app.remove.R

/**
 * Kind of a top snackbar, with its card colour.
 */
enum class SnackType(@ColorRes val color: Int) {
    INFO(R.color.blue),
    WARNING(R.color.red),
}
