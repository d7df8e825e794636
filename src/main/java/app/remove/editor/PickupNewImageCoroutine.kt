package app.remove.editor

import app.state.ScreenState

/**
 * Clears the session and history, so the next erase starts a new session and resends the preview.
 */
suspend fun RemoveObjectViewModel.pickupNewImage() {
  autoScanDone = false
  oneTouchScanDone = false
  redoHistory.clear()
  editHistory.clear()
  hasEditsFlow.value = false
  imageId = ""
  sessionId = ""
  removedIds.clear()
  emitScreenState(ScreenState.PickupDone)
}
