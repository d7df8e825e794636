package app.transform

// History entries keep the shared transform value.
typealias ImageTransform = transform.TransformInfo
