package ixvelio.app.remove.screen.photoeditor

import android.net.Uri
import app.photoeditor.coroutines.ToolState
import editor.EditorChange
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool

/**
 * One history entry: the tool, the image file it works on, and the change made with it. state is
 * what the renderer restores for that tool.
 */
data class EditorState(
    val tool: EditorTool,
    val uri: Uri?,
    val change: EditorChange? = null,
    val state: ToolState? = ToolState.of(change),
)
