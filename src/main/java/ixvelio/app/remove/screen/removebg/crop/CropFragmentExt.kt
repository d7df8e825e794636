package ixvelio.app.remove.screen.removebg.crop

// The fragment's lazy parts under the names the result observer reads.
@Suppress("UNCHECKED_CAST")
val CropImageFragment.ratioController: Lazy<RatioEpoxyController>
    get() = `ratioController$delegate` as Lazy<RatioEpoxyController>

val CropImageFragment.activityViewModel: Lazy<Any?>
    get() = `activityViewModel$delegate`
