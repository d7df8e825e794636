package app.remove.editor

import app.state.ScreenState
import kotlinx.coroutines.flow.update

suspend fun RemoveObjectViewModel.revertChange() {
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
    oneTouchUiState.update { OneTouchUiModel.copy(it, null, null, null, 3, 7) }
  }
}
