/*
 * Reapplies the last undone edit by moving it from redoHistory back onto editHistory, restoring
 * its bitmap, and re-adding its deleted ids to removedIds before RedoDone.
 */
package app.remove.editor

import com.google.android.gms.internal.ads.ua_2
import state.ScreenState

internal suspend fun RemoveObjectViewModel.redoChange() {
  val revertLastState = redoHistory.pop()
  editHistory.push(revertLastState)
  hasEditsFlow.value = true
  val tempResult = revertLastState
  if (tempResult.isOneTouchResponse) {
    var cur = oneTouchUiState.value
    while (!oneTouchUiState.compareAndSet(cur, cur.copy(status = 4))) {
      cur = oneTouchUiState.value
    }
  }

  currentBitmapFlow.value = tempResult.editedImage?.image?.let { BitmapBase64.decode(context, it) }
  // With no image id in the entry, the current imageId is kept.
  tempResult.editedImage?.imageId?.let {
    imageId = it
  }
  imageSaved = false
  removedIds.addAll(tempResult.deletedIds.toSet())
  removeIdsFlow.emit(removedIds.distinct().toSet())
  emitScreenState(ScreenState.RedoDone)
}
