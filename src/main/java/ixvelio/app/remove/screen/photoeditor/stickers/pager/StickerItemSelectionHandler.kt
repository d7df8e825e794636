package ixvelio.app.remove.screen.photoeditor.stickers.pager

/**
 * Hands a tapped sticker to the page fragment's callbacks.
 */
class StickerItemSelectionHandler(private val fragment: StickerItemFragment) : (StickerItem) -> Unit {
    override fun invoke(item: StickerItem) {
        fragment.callbacks?.invoke(item)
    }
}
