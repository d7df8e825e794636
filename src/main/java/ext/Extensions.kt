package ext

import app.device.booleanOrFalse

/** A null flag counts as false (app.device.booleanOrFalse). */
fun Boolean?.orFalse(): Boolean = booleanOrFalse()
