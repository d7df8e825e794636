package transform

// The object layer's transform is the same value as the background's.
typealias ObjectTransformInfo = TransformInfo
