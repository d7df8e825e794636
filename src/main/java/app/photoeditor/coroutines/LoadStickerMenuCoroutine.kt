/*
 * Waits for the view model's sticker job, then fills the sticker menu with the loaded tabs.
 */
package app.photoeditor.coroutines

import ixvelio.app.remove.screen.photoeditor.EditorActivity
import ixvelio.app.remove.screen.photoeditor.stickers.StickerMenuView
import ixvelio.app.remove.screen.photoeditor.stickers.StickerTab
import ixvelio.app.remove.screen.photoeditor.stickers.StickerTabDefaults

class LoadStickerMenuCoroutine(
    private val activity: EditorActivity,
) {

    suspend fun run() {
        // join suspends until the job completes. With no job, stickerTabs is read straight away.
        activity.viewModel.stickerJob?.join()
        // The default tab always comes first, ahead of the view model's tabs.
        activity.binding.menus.menuSticker.setStickerTabs(
            StickerMenuView.Tabs(
                mutableListOf<StickerTab>(
                    StickerTabDefaults.defaultTab,
                ) + activity.viewModel.stickerTabs,
            ),
        )
    }
}
