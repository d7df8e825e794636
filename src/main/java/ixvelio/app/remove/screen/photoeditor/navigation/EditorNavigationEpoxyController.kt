package ixvelio.app.remove.screen.photoeditor.navigation

import android.view.View

/**
 * Click side of the editor's tool list: a tapped tool item (ClickDispatcher kind 2) is reported to
 * listener, as the bottom navigation view does.
 */
class EditorNavigationEpoxyController {

    var listener: EditorMainBottomNavigationView.Listener? = null

    companion object {
        @JvmStatic
        fun onToolClick(controller: EditorNavigationEpoxyController, tool: EditorTool, view: View) {
            controller.listener?.onBottomNavigationItemClick(tool)
        }
    }
}
