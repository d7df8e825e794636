package app.support

import android.app.Activity
import app.device.booleanOrFalse
import app.device.vibrate as tick

/** A null flag counts as false (app.device.booleanOrFalse). */
fun Boolean?.orFalse(): Boolean = booleanOrFalse()

/** A short tick (app.device.vibrate). */
fun Activity.vibrate() = tick()
