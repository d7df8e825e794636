package ixvelio.app.remove.screen.photoeditor.navigation

import androidx.annotation.StringRes
import ixvelio.app.remove.R

/**
 * The editor's tools, in bottom-navigation order. id is the value logged as "editor_tool".
 */
enum class EditorTool(val id: String, @StringRes val titleRes: Int) {
    FILTER("filter", R.string.editor_tool_filter),
    CROP("crop", R.string.editor_tool_crop),
    ADJUST("adjust", R.string.editor_tool_adjust),
    STICKERS("stickers", R.string.editor_tool_stickers),
    TEXT("text", R.string.editor_tool_text),
}
