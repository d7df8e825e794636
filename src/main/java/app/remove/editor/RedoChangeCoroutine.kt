package app.remove.editor

import app.state.ScreenState
import kotlinx.coroutines.flow.update

suspend fun RemoveObjectViewModel.redoChange() {
  // Assumes redoHistory is not empty.
  val revertLastState = redoHistory.pop()
  editHistory.push(revertLastState)
  hasEditsFlow.value = true
  val tempResult = revertLastState
  if (tempResult.isOneTouchResponse) {
    oneTouchUiState.update { OneTouchUiModel.copy(it, null, null, null, 4, 7) }
  }

  // A null image clears the current bitmap. imageId changes only if the entry has one.
  currentBitmapFlow.value = tempResult.editedImage?.image?.let { BitmapBase64.decode(context, it) }
  tempResult.editedImage?.imageId?.let {
    imageId = it
  }
  imageSaved = false
  removedIds.addAll(tempResult.deletedIds.toSet())
  removeIdsFlow.emit(removedIds.distinct().toSet())
  emitScreenState(ScreenState.RedoDone)
}
