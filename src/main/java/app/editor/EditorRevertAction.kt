package app.editor

import ixvelio.app.remove.screen.photoeditor.EditorActivity

/**
 * Confirm of the editor's revert popup: the views and menus go back to the picked photo.
 */
class EditorRevertAction(private val activity: EditorActivity) : () -> Unit {
    override fun invoke() {
        activity.resetEditor()
    }
}

/**
 * Cancel of the editor's revert popup: nothing changes.
 */
object EditorRevertCancelAction : () -> Unit {
    override fun invoke() = Unit
}
