/*
 * Turns one editor history change into the state a tool's views restore. The companion's of picks
 * the subclass from the change's kind and copies that change's payload, so each subclass carries
 * the data of exactly one kind of change.
 */
package app.photoeditor.coroutines

import editor.EditorChange
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustItem
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuView
import ixvelio.app.remove.screen.photoeditor.view.EditorGraphicView

/**
 * What a tool's menu and views show for one history entry.
 */
sealed class ToolState {

    class FilterState(val filters: FilterMenuView.FilterState?) : ToolState()

    class AdjustState(val items: List<AdjustItem>?) : ToolState()

    class GraphicsState(val graphicIds: EditorGraphicView.GraphicIdsState?) : ToolState()

    companion object {
        /**
         * A null change gives null, so callers must handle the case of having no state to restore.
         */
        fun of(change: EditorChange?): ToolState? = when (change) {
            is EditorChange.FilterChange -> FilterState(change.state)
            is EditorChange.AdjustChange -> AdjustState(change.state.items)
            is EditorChange.GraphicChange -> GraphicsState(change.graphics)
            null -> null
        }
    }
}

/**
 * The renderer's name for the "no filter" item.
 */
object FilterItemDefaults {
    @JvmField
    val NONE = editor.FilterDefaults.noneFilter
}
