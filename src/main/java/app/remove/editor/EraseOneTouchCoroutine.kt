/*
 * Sends a one-touch erase request and applies the server's answer to the view model. When offline
 * it emits error 1600 and stops. Otherwise it builds an EraseObjectModel from the session, the
 * latest edit's mask and an optional brush bitmap, attaches the chosen mask objects, and calls
 * api.eraseObject. On success it updates ids and the bitmap, sets one-touch status 4 and clears
 * redoHistory; on error it emits the code with Dismiss.
 */
package app.remove.editor

import analytics.Analytics
import android.graphics.Bitmap
import android.os.Bundle
import app.device.isNetworkAvailable
import com.google.android.gms.internal.ads.ua_2
import remote.execute
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.DetectObjectModel
import ixvelio.app.remove.network.model.EraseObjectModel
import ixvelio.app.remove.network.model.MaskObject
import state.ScreenState

@Suppress("IMPLICIT_CAST_TO_ANY")
internal suspend fun RemoveObjectViewModel.eraseWithOneTouch(sourceBitmap: Bitmap?, eraseObjectId: Set<String>) {
  val errorAction = RemoveObjectViewModel.ErrorAction.Dismiss
  if (!isNetworkAvailable(context)) {
    emitError(1600, errorAction)
    return
  }

  val requestBody = EraseObjectModel().apply {
    sessionId = this@eraseWithOneTouch.sessionId
    val lastEditedImage = if (editHistory.isNotEmpty()) editHistory.peek() else null
    // The original preview is attached only when there is no session yet, so an empty sessionId
    // makes the request carry the image again.
    if (this@eraseWithOneTouch.sessionId.isEmpty()) {
      originalPreviewImage = bitmapHandler.originalPreviewImage()
    }
    // The top of editHistory supplies the previous result's mask as mask_base, so erases build on
    // the last edit.
    if (lastEditedImage?.editedImage?.mask != null) {
      maskBase = bitmapHandler.encodeMask(lastEditedImage.editedImage?.mask ?: "", "mask_base")
    }
    sourceBitmap?.let {
      maskBrush = bitmapHandler.encodeBitmap(it, "mask_brush", Bitmap.CompressFormat.PNG)
    }
  }

  // Selected detected objects plus the suggested objects outside the selection, minus the ones already removed
  val maskObjectModels = buildList<DetectObjectModel> {
    addAll((detectedObjectsFlow.value ?: emptyList<DetectObjectModel>())
            .filter { eraseObjectId.contains(it.requiredMaskId) })
    for (suggestedObject in oneTouchUiState.value.suggestedObject ?: emptyList<DetectObjectModel>()) {
      // A suggestion whose mask is already selected is skipped so it is not sent twice; with
      // selection {a}, detected a,b and suggestions a,c, the list becomes a,c.
      if (!suggestedObject.maskId.isNullOrEmpty() && eraseObjectId.contains(suggestedObject.requiredMaskId)) {
        continue
      }
      add(suggestedObject)
    }
  }.filter { it.maskId !in removedIds }

  // Each box coordinate is converted with toInt before sending.
  requestBody.maskObjects = maskObjectModels.map { MaskObject(it.box.toList().map { value -> value.toInt() }, it.mask) }

  when (val response = execute { api.eraseObject(requestBody.sessionId, requestBody.originalImage, requestBody.maskBase, requestBody.maskBrush, requestBody.maskObjects) }) {
    is CustomResult.Error -> emitError(response.errorCode, errorAction)
    is CustomResult.Success -> {
      // Missing ids fall back to empty strings, and an empty sessionId triggers the preview upload
      // on the next call.
      sessionId = response.data.sessionId ?: ""
      imageId = response.data.editedImage?.imageId ?: ""
      response.data.editedImage?.let { editedImage ->
        currentBitmapFlow.value = editedImage.image?.let { BitmapBase64.decode(context, it) }
      }
      val tempMaskIds = maskObjectModels.mapNotNull { it.maskId }
      val requestObject = response.data.also { it.isOneTouchResponse = true }
      requestObject.applyEraseResponse(tempMaskIds)

      emitScreenState(ScreenState.DeleteObjectSuccess)
      imageSaved = false

      var cur = oneTouchUiState.value
      // Retries with a fresh value if another update lands between read and write, so concurrent
      // state changes are not overwritten.
      while (!oneTouchUiState.compareAndSet(cur, cur.copy(result = requestObject, status = 4))) {
        cur = oneTouchUiState.value
      }
      val bundle = Bundle()
      Analytics.getInstance().tracker.logEvent(null, "EDITOR_1TOUCH_SUGGESTION_REMOVED_LAUNCH", bundle, false)
      // A new edit invalidates anything that could be redone.
      redoHistory.clear()
    }
    else -> Unit
  }
}
