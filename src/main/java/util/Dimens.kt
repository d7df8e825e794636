@file:JvmName("Dimens")

package util

import utils.dpToPx as dpToPxOf

/** This many dp in pixels (utils.dpToPx). */
fun dpToPx(dp: Float): Int = dp.dpToPxOf()

/** This many dp in pixels, as a property. */
val Float.dp: Int
    get() = dpToPxOf()
