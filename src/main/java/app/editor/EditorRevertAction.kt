package app.editor

import ixvelio.app.remove.screen.photoeditor.EditorActivity
import ixvelio.app.remove.screen.photoeditor.EditorState

/**
 * Confirm of the editor's revert popup: the views and menus are cleared and the picked photo
 * becomes the current image again, as a new history entry (so the revert can be undone).
 */
class EditorRevertAction(private val activity: EditorActivity) : () -> Unit {
    override fun invoke() {
        activity.resetEditor()
        val viewModel = activity.viewModel
        viewModel.pushState(EditorState(viewModel.tool, viewModel.originImageUri), true)
    }
}

/**
 * Cancel of the editor's revert popup: nothing changes.
 */
object EditorRevertCancelAction : () -> Unit {
    override fun invoke() = Unit
}
