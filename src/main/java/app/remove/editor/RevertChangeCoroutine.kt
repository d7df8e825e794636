package app.remove.editor

import state.ScreenState

internal suspend fun RemoveObjectViewModel.revertChange() {
  // The original image is shown again, so imageId goes back to the session id, as undo does.
  imageId = sessionId
  redoHistory.clear()
  editHistory.clear()
  hasEditsFlow.value = false
  currentBitmapFlow.value = originalBitmap
  removedIds.clear()
  removeIdsFlow.emit(removedIds.toSet())
  emitScreenState(ScreenState.ResetDone)

  // Only status 4 is moved back to 3; other statuses are left unchanged.
  if (oneTouchUiState.value.status == 4) {
    var cur = oneTouchUiState.value
    while (!oneTouchUiState.compareAndSet(cur, cur.copy(status = 3))) {
      cur = oneTouchUiState.value
    }
  }
}
