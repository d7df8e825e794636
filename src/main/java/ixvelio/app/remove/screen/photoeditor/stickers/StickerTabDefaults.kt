package ixvelio.app.remove.screen.photoeditor.stickers

import ixvelio.app.remove.R
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItem

/**
 * The tab that always comes first in the sticker menu: the basic shapes shipped in
 * assets/stickers/basic.
 */
object StickerTabDefaults {
    private const val BASIC = "file:///android_asset/stickers/basic/"

    @JvmField
    val defaultTab = StickerTab(
        listOf("star", "heart", "circle", "square", "triangle").map { StickerItem("$BASIC$it.png") },
        R.drawable.ic_sticker_default_tab,
        "",
    )
}
