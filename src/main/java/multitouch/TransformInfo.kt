package multitouch

// The multi-touch gesture reports the shared transform value.
typealias TransformInfo = transform.TransformInfo
