package editing

// The photo-background job's name for the background's on-screen transform.
typealias BackgroundMask = transform.TransformInfo
