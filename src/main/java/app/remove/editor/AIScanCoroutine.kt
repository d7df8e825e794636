/*
 * Runs one object scan for the editor. Without a network connection it shows the internet error
 * state and stops; otherwise it sends either the preview image or the stored session id to the
 * scan API. On success the returned objects are sorted by box area, each gets a base64 crop cut
 * from the original bitmap, and the list is pushed to detectedObjectsFlow before the screen state
 * is chosen and an analytics event is logged. On failure it emits an error with a retry action and
 * shows the no-object state.
 */
package app.remove.editor

import android.graphics.RectF
import android.os.Bundle
import app.coroutine.FlowUtils
import app.device.isNetworkAvailable
import app.network.safeApiCall
import app.state.ScreenState
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.ScanObjectModel
import java.util.Locale

/**
 * startTime must be in epoch milliseconds, because it is later subtracted from
 * System.currentTimeMillis().
 */
suspend fun RemoveObjectViewModel.startAIScan(startTime: Double) {
    if (!isNetworkAvailable(context)) {
        emitScreenState(ScreenState.InternetError)
        return
    }

    val model = ScanObjectModel()
    // With no session yet, the image file is uploaded; once a session id is stored, only that id
    // is sent.
    if (sessionId.isEmpty()) {
        model.setOriginalPreviewImage(bitmapHandler.outputFile())
    } else model.setSessionId(sessionId)

    val response = safeApiCall {
        api.scanObject(
                Locale.getDefault().language,
                model.sessionId,
                model.originalPreviewImage,
        )
    }
    when (response) {
        is CustomResult.Success -> {
            // Update data
            isLoading = true
            if (!hasLoggedProcessedImage) logFirstProcessedImage(true)

            sessionId = response.data.sessionId
            // imageId takes the session id only while it is still empty, so later scans leave it
            // unchanged.
            if (imageId.isEmpty()) imageId = sessionId

            // Sort objects by area, from smallest to largest
            val sortedObjects =
                    response.data.objects
                            .sortedWith(AreaComparator())
                            .apply {
                                for (obj in this) {
                                    // The box values are used as left, top, right and bottom; when
                                    // originalBitmap is null, each mask keeps the value the server
                                    // returned.
                                    originalBitmap?.let { bitmap ->
                                        obj.maskImageBase64 =
                                                FlowUtils.cropBitmapToBase64(
                                                        bitmap,
                                                        context,
                                                        RectF(
                                                                obj.box[0],
                                                                obj.box[1],
                                                                obj.box[2],
                                                                obj.box[3],
                                                        )
                                                )
                                    }
                                }
                            }
            detectedObjectsFlow.value = sortedObjects

            // An empty list from the server still counts as success and leads to the no-object
            // state.
            val screenState =
                    if (sortedObjects.isNotEmpty()) ScreenState.DetectedObject
                    else ScreenState.NoObjectDetected
            emitScreenState(screenState)

            val endTime = System.currentTimeMillis().toDouble()
            // For example, a gap of 2300 ms gives "2.3" seconds, formatted with the default
            // locale.
            val scanDuration = "%.1f".format((endTime - startTime) / 1000)
            Firebase.analytics.logEvent("EDITOR_SCAN_OBJECTS", Bundle().apply {
                putString("session_id", sessionId)
                putString("duration", scanDuration)
            })
        }
        is CustomResult.Error -> {
            emitError(response.errorCode, RemoveObjectViewModel.UiEvent.Retry)
            emitScreenState(ScreenState.NoObjectDetected)
        }
    }
}
