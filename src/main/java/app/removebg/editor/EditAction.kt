package app.removebg.editor

import android.graphics.Path

/**
 * One undoable brush stroke on the mask. The path and the stroke width are in image pixels, so a
 * stroke keeps its place when the view is resized or zoomed.
 */
class EditAction(
    val brushMode: BrushMode,
    val strokeWidth: Float,
    val path: Path = Path()
)
