package extensions

import app.device.booleanOrFalse

// The text menu's name for app.device.booleanOrFalse.
fun Boolean?.orFalse(): Boolean = booleanOrFalse()
