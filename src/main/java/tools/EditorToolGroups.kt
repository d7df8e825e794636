package tools

import editortools.EditorTools
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool

// A tool that is left by selecting no tool (back or close), not by picking another one.
val EditorTool?.isNoneTool: Boolean
    get() = EditorTools.isFullScreen(this)

// Filter and adjust both colour the image through the GPU filter view.
val EditorTool?.isWithAdjustColor: Boolean
    get() = this == EditorTool.FILTER || this == EditorTool.ADJUST
