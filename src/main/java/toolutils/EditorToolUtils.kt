/*
 * Passes the full-screen check on to EditorTools unchanged, so both names always agree.
 */
package toolutils

import editortools.EditorTools
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool

/**
 * The renderer's name for EditorTools.isFullScreen.
 */
object EditorToolUtils {
    fun isFullScreen(tool: EditorTool?): Boolean = EditorTools.isFullScreen(tool)
}
