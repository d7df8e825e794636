package utils

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * This many dp in pixels of the device screen, rounded.
 */
fun Float.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()
