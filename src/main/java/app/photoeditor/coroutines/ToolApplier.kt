/*
 * A function object that, when run, switches the editor's tool menu to the given tool and sizes
 * the menu to that tool's height.
 */
package app.photoeditor.coroutines

import ixvelio.app.remove.screen.photoeditor.EditorActivity
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool
import ixvelio.app.remove.screen.photoeditor.view.EditorToolMenuView

/**
 * Shows the tool's menu at its height.
 */
class ToolApplier(
    private val activity: EditorActivity,
    private val tool: EditorTool,
) : () -> Unit {
    override fun invoke() {
        val menu = activity.getEditorToolMenu()
        menu.showTool(tool)
        val height = EditorToolMenuView.menuHeight(tool, activity)
        // The height is assigned only when it differs, since setting layoutParams asks for a new
        // layout pass.
        if (menu.layoutParams.height != height) {
            menu.layoutParams = menu.layoutParams.apply { this.height = height }
        }
    }
}
