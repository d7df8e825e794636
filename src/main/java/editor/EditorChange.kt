package editor

import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustMenuView
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuView
import ixvelio.app.remove.screen.photoeditor.view.EditorGraphicView

/**
 * An edit recorded in history: a filter pick, the adjust values, or the set of graphics shown.
 */
sealed class EditorChange {

    class FilterChange(val state: FilterMenuView.FilterState) : EditorChange()

    class AdjustChange(val state: AdjustMenuView.AdjustState) : EditorChange()

    class GraphicChange(val graphics: EditorGraphicView.GraphicIdsState) : EditorChange()
}
