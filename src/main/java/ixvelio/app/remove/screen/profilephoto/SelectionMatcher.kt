package ixvelio.app.remove.screen.profilephoto

/**
 * True for saved results made for selection, so a new save replaces them.
 */
class SelectionMatcher(private val selection: ProfilePhotoViewModel.SelectionState) :
    (ProfilePhotoViewModel.SavedImageResult) -> Boolean {
    override fun invoke(result: ProfilePhotoViewModel.SavedImageResult): Boolean = result.selection == selection
}
