/*
 * Runs six collectors on the activity's view model flows and turns each emission into view
 * changes, for as long as the activity is at least CREATED. repeatOnLifecycle cancels every child
 * launch when the lifecycle drops below CREATED and starts them again when it comes back. Screen
 * states decide which dialogs show, how the toolbar looks and when the pad and object list are
 * reset. The other flows feed detected boxes, the bitmap, removed mask ids, error events and the
 * remove button's enabled flag. Several collectors write to the same drawing view and adapter
 * collections, and no order is fixed between emissions from different flows.
 */
package app.remove.editor

import android.graphics.RectF
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import feedback.RemoveFeedback
import kotlinx.coroutines.launch
import review.ReviewCounter
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.screen.editor.RemoveObjectActivity
import app.state.ErrorType
import state.ScreenState
import app.state.UiEvent
import app.state.UiState
import timber.log.Timber

/**
 * repeatOnLifecycle only returns once the lifecycle is destroyed, so a caller awaiting observeData
 * stays suspended until then.
 */
suspend fun RemoveObjectActivity.observeData() = repeatOnLifecycle(Lifecycle.State.CREATED) {
    launch {
        Timber.tag("LogService")
        Timber.a("Observing EditPhoto's Screen State")
        viewModel.screenState.collect { screenState ->
            Timber.tag(logTag)
            Timber.a("handleScreenState $screenState")
            when (screenState) {
                ScreenState.FullScreenLoading -> {
                    dismissDialogs()
                    // An empty list clears the object panel while the whole screen is loading.
                    binding.objectsView.setObjects(emptyList())
                }

                ScreenState.ImageRemoveLoading -> {
                    dismissDialogs()
                    // Pad strokes are cleared before the removal runs, so the old selection does
                    // not stay drawn during loading.
                    binding.padView.clearAll()
                    updateToolbarState()
                    RemoveFeedback.show(this@observeData)
                }

                ScreenState.ImageRemoveLoaded -> {
                    dismissDialogs()
                    binding.padView.clearAll()
                    updateToolbarState()
                    binding.padView.binding.drawingView.apply {
                        // Setting maskBitmap to null before initMaskCanvas makes the canvas build
                        // a fresh, empty mask.
                        maskSelectedIds.clear()
                        maskBitmap = null
                        initMaskCanvas()
                        invalidate()
                    }
                }

                ScreenState.ImageSavingLoading, ScreenState.CreateNewImage, ScreenState.Idle -> {
                    dismissDialogs()
                    updateToolbarState()
                }

                ScreenState.ImageSavedLoaded -> {
                    // Sample images are not counted.
                    if (isSampleImage == false) {
                        // The count changes only when isSampleImage equals false.
                        ReviewCounter.count++
                    }
                    // Read-increment-write on the preference: a stored 4 becomes 5, and a missing
                    // key gives 0 + 1 = 1. apply() writes asynchronously.
                    val savedCount = IxveLioApplication.instance.getSharedPreferences("snap_edit", 0)
                        .getInt("SAVED_REMOVE_IMAGE_COUNT", 0) + 1
                    IxveLioApplication.instance.getSharedPreferences("snap_edit", 0).edit()
                        .putInt("SAVED_REMOVE_IMAGE_COUNT", savedCount).apply()
                    dismissDialogs()
                    showSavedImageDialog(viewModel.savedImage, getSessionId(), viewModel.imageId)
                }

                // Clears every per-image collection in the drawing view and adapter, resets
                // drawMatrix, the slider and the tab, and hides the list. viewModel.reset() runs
                // last, after the views no longer hold the old image's ids.
                ScreenState.ImageRemoveNewImageLoaded -> {
                    dismissDialogs()
                    val padView = binding.padView
                    padView.binding.drawingView.apply {
                        maskMap.clear()
                        objectRects.clear()
                        deletedMaskIds.clear()
                        drawMatrix.reset()
                        maskSelectedIds.clear()
                        maskBitmap = null
                        initMaskCanvas()
                        invalidate()
                        invalidate()
                    }
                    padView.isNewImage = true
                    binding.bottomBar.binding.slider.value = 70f
                    binding.bottomBar.binding.tabLayout.getTabAt(0)?.select()
                    binding.objectsView.apply {
                        checkedObjects.clear()
                        objectsAdapter.apply {
                            objects.clear()
                            visibleObjects.clear()
                            deletedIds.clear()
                            selectedIds.clear()
                            notifyDataSetChanged()
                        }
                    }
                    binding.objectsView.visibility = View.INVISIBLE
                    updateToolbarState()
                    viewModel.reset()
                }

                ScreenState.ImageRemoveFailure -> {
                    val currentSessionId = getSessionId()
                    val bundle = Bundle()
                    // A null session id is logged as an empty string.
                    bundle.putString("session_id", currentSessionId ?: "")
                    Firebase.analytics.logEvent("POPUP_SOMEWTHING_WRONG_LAUNCH", bundle)
                    showSecondaryNoticeDialog()
                }

                ScreenState.ImageRemoveFailureSubscriptionEnd -> {
                    showNoticeDialog()
                    binding.objectsView.setObjects(emptyList())
                }

                ScreenState.PaywallLoading -> showLoading("")
                // Closing the paywall resets the screen rather than resuming any earlier state.
                ScreenState.PaywallClosed -> resetScreen()

                // The AI scan has no connection: offer to run it again
                ScreenState.InternetError -> {
                    dismissDialogs()
                    showErrorDialog(ErrorType.NETWORK, null) { dialog ->
                        dialog?.dismiss()
                        // Retry is sent only after the dialog is dismissed.
                        onUiEvent(RemoveObjectViewModel.UiEvent.Retry)
                    }
                }

                // A scan, erase, undo, redo or revert is done
                else -> {
                    dismissDialogs()
                    updateToolbarState()
                }
            }
        }
    }
    launch {
        viewModel.detectedObjects.collect { detectedObjects ->
            detectedObjects ?: return@collect
            binding.padView.binding.drawingView.apply {
                objectRects.clear()
                // Map each detected box into view coordinates and remember it by mask id
                for (model in detectedObjects) {
                    // box holds left, top, right and bottom in image coordinates. mapRect rewrites
                    // rect in place into view coordinates using the current drawMatrix.
                    val rect = RectF(model.box[0], model.box[1], model.box[2], model.box[3])
                    drawMatrix.mapRect(rect)
                    objectRects[model] = rect
                    // maskMap is keyed by requiredMaskId, so a later model with the same id
                    // replaces the earlier entry. maskMap is not cleared here, unlike objectRects.
                    maskMap[model.requiredMaskId] = Pair(model.mask, rect)
                }
                invalidate()
            }
            binding.objectsView.setObjects(detectedObjects)
        }
    }
    launch {
        Timber.tag(logTag)
        Timber.a("observeData bitmapEditingFlow")
        viewModel.bitmap.collect { bitmap ->
            bitmap ?: return@collect
            binding.padView.setImageBitmap(bitmap)
        }
    }
    launch {
        viewModel.maskDeleteIds.collect { deleteIds ->
            Timber.tag(logTag)
            Timber.a("maskDeleteIdsFow $deleteIds")
            binding.padView.binding.drawingView.apply {
                // The set is replaced, not merged, so it always mirrors the latest emission. For
                // example, a view set of {1} and an emission of {2, 3} leave {2, 3}.
                deletedMaskIds.clear()
                deletedMaskIds.addAll(deleteIds)
                maskSelectedIds.clear()
                invalidate()
            }
            binding.objectsView.apply {
                objectsAdapter.apply {
                    deletedIds.clear()
                    deletedIds.addAll(deleteIds)
                    // Removed ids must be filled before refreshing, and the selection cleared
                    // before updateSelection.
                    filterDeleted()
                    selectedIds.clear()
                    updateSelection()
                    notifyDataSetChanged()
                }
                // refreshState runs after the adapter has been notified, so it sees the filtered
                // objects.
                refreshState()
            }
        }
    }
    launch {
        // An error dialog offers to run the failed step again
        viewModel.processEventFlow.collect { event ->
            if (event is UiState.Error) {
                dismissDialogs()
                showErrorDialog(event.errorType, event.message) { dialog ->
                    dialog?.dismiss()
                    (event.action as? UiEvent)?.let { onUiEvent(it) }
                }
            }
        }
    }
    launch {
        // The remove button follows the view model's flag on every emission.
        viewModel.enabled.collect { enabled ->
            binding.removeButton.isEnabled = enabled
        }
    }
}
