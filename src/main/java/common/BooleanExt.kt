package common

import app.device.booleanOrFalse as deviceBooleanOrFalse

// The renderer's name for app.device.booleanOrFalse.
fun Boolean?.booleanOrFalse(): Boolean = deviceBooleanOrFalse()
