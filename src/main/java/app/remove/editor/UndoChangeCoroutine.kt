package app.remove.editor

import app.state.ScreenState
import kotlinx.coroutines.flow.update

suspend fun RemoveObjectViewModel.undoChange() {
    fun updateOneTouchUiModel(status: Int) {
        oneTouchUiState.update { it.copy(status = status) }
    }

    // Undo moves the newest edit onto the redo stack.
    val lastItem = editHistory.pop()
    // Move last item to redo history
    redoHistory.push(lastItem)
    // Update tab
    if (lastItem.isOneTouchResponse) updateOneTouchUiModel(3)

    // An empty history means the image is back to the original, so imageId reverts to the session
    // id.
    if (editHistory.isEmpty()) {
        // Revert to the original image
        currentBitmapFlow.value = originalBitmap
        imageId = sessionId
    } else {
        val currentItem = editHistory.lastOrNull()
        // Restore bitmap
        currentBitmapFlow.value = currentItem?.editedImage?.image?.let { BitmapBase64.decode(context, it) }
        currentItem?.editedImage?.imageId?.let { imageId = it }
    }
    imageSaved = false

    // Restore removed object ids
    val deletedObjectIds = lastItem.deletedIds
    // Objects removed by the undone edit become selectable again.
    removedIds.removeAll(deletedObjectIds)
    removeIdsFlow.emit(removedIds.toSet())

    // Emit undo successful
    emitScreenState(ScreenState.UndoDone)

    // The edits flag is cleared only once no history remains.
    if (editHistory.isEmpty()) hasEditsFlow.value = false
}
