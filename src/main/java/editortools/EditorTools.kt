package editortools

import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool

/**
 * Groups of tools. Crop is the only full-screen tool: it hides the bottom navigation, shows its own
 * close/apply bar and is left by selecting no tool.
 */
object EditorTools {

    @JvmStatic
    fun isCropTool(tool: EditorTool?): Boolean = tool == EditorTool.CROP

    // Stickers and text draw graphics over the image.
    @JvmStatic
    fun isGraphicTool(tool: EditorTool?): Boolean = tool == EditorTool.STICKERS || tool == EditorTool.TEXT

    @JvmStatic
    fun isFullScreen(tool: EditorTool?): Boolean = tool == EditorTool.CROP
}
