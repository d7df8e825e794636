package extensions

import app.device.booleanOrFalse as deviceBooleanOrFalse

// The edit-background screen's name for app.device.booleanOrFalse.
fun Boolean?.booleanOrFalse(): Boolean = deviceBooleanOrFalse()
