/*
 * Builds the text menu's fixed tabs from one five-colour palette. Each styled tab makes one
 * TextStyle per colour, with ids from basic_0 to basic_4 and so on, and ALL sets the tab order,
 * with the empty RECENT tab first.
 */
package texttab

import android.graphics.Color
import textstyle.TextStyle

/**
 * The text menu's tabs. RECENT is filled with the styles picked in the other tabs.
 */
object TextTabs {
    @JvmField
    val RECENT = TextTab("Recent", emptyList())

    /**
     * The position of each colour here becomes the index suffix of every style id, so reordering
     * the list changes the ids.
     */
    private val colors = listOf(Color.WHITE, Color.BLACK, Color.parseColor("#FFD700"), Color.parseColor("#FF7F50"), Color.parseColor("#5E17EB"))

    @JvmField
    val BASIC = TextTab("Basic", colors.mapIndexed { i, color -> TextStyle("basic_$i", TextStyle.DEFAULT_TEXT_SIZE, color) })

    @JvmField
    val OUTLINE = TextTab("Outline", colors.mapIndexed { i, color ->
        TextStyle("outline_$i", TextStyle.DEFAULT_TEXT_SIZE, color, Color.TRANSPARENT, Color.BLACK, 4.0f, Color.TRANSPARENT, 0)
    })

    @JvmField
    val SHADOW = TextTab("Shadow", colors.mapIndexed { i, color ->
        TextStyle("shadow_$i", TextStyle.DEFAULT_TEXT_SIZE, color, Color.TRANSPARENT, Color.TRANSPARENT, 0.0f, Color.DKGRAY, 0)
    })

    /**
     * A label uses the palette colour as its background, with white text on it, except the white
     * label, which gets black text.
     */
    @JvmField
    val LABEL = TextTab("Label", colors.mapIndexed { i, color ->
        TextStyle("label_$i", TextStyle.DEFAULT_TEXT_SIZE, if (color == Color.WHITE) Color.BLACK else Color.WHITE, color, Color.TRANSPARENT, 0.0f, Color.TRANSPARENT, 0)
    })

    @JvmField
    val ALL = listOf(RECENT, BASIC, OUTLINE, SHADOW, LABEL)
}
