/*
 * Resets every edit, id and history value for a newly picked image, then emits PickupDone.
 */
package app.remove.editor

import state.ScreenState

internal suspend fun RemoveObjectViewModel.pickupNewImage() {
  isLoading = false
  oneTouchScanned = false
  redoHistory.clear()
  editHistory.clear()
  hasEditsFlow.value = false
  imageId = ""
  sessionId = ""
  removedIds.clear()
  emitScreenState(ScreenState.PickupDone)
}
