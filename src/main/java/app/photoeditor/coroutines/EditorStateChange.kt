package app.photoeditor.coroutines

import ixvelio.app.remove.screen.photoeditor.EditorState

/**
 * A state handed to the renderer; states pushed with shouldRender false are only recorded.
 */
data class EditorStateChange(
    val shouldRender: Boolean,
    val state: EditorState,
)
