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
import app.state.ScreenState
import app.state.UiEvent
import app.state.UiState
import timber.log.Timber

/**
 * Collectors start when the activity reaches CREATED, are cancelled when it falls below it, and
 * restart if it returns; this call suspends until then.
 */
suspend fun RemoveObjectActivity.observeData() = repeatOnLifecycle(Lifecycle.State.CREATED) {
    launch {
        Timber.tag("LogService")
        Timber.d("Observing EditPhoto's Screen State")
        viewModel.screenState.collect { screenState ->
            Timber.tag(logTag)
            Timber.d("handleScreenState $screenState")
            when (screenState) {
                ScreenState.FullScreenLoading -> {
                    dismissDialogs()
                    binding.vObjectDetect.setObjects(emptyList())
                }

                ScreenState.ImageRemoveLoading -> {
                    dismissDialogs()
                    binding.vSnapPad.clearAll()
                    updateToolbarState()
                    RemoveFeedback.show(this@observeData)
                }

                ScreenState.ImageRemoveLoaded -> {
                    dismissDialogs()
                    binding.vSnapPad.clearAll()
                    updateToolbarState()
                    binding.vSnapPad.binding.vIxveLio.apply {
                        // The old mask is discarded and initMaskCanvas() is called with maskBitmap
                        // already null.
                        maskSelectedIds.clear()
                        maskBitmap = null
                        createMaskBitmap()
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
                        ReviewCounter.count++
                    }
                    // Read-then-write counter: the stored value plus one, saved asynchronously by
                    // apply(). Unlike ReviewCounter, every save is counted, sample images
                    // included.
                    val savedCount = IxveLioApplication.instance.getSharedPreferences("snap_edit", 0)
                        .getInt("SAVED_REMOVE_IMAGE_COUNT", 0) + 1
                    IxveLioApplication.instance.getSharedPreferences("snap_edit", 0).edit()
                        .putInt("SAVED_REMOVE_IMAGE_COUNT", savedCount).apply()
                    dismissDialogs()
                    showSavedImageDialog(viewModel.savedImage, getSessionId(), viewModel.imageId)
                }

                ScreenState.ImageRemoveNewImageLoaded -> {
                    dismissDialogs()
                    val padView = binding.vSnapPad
                    padView.binding.vIxveLio.apply {
                        // Everything tied to the previous image is cleared, including the
                        // transform, before the view model is reset at the end of this branch.
                        selectedMasks.clear()
                        autoDetectBounds.clear()
                        appliedMaskIds.clear()
                        matrix.reset()
                        maskSelectedIds.clear()
                        maskBitmap = null
                        createMaskBitmap()
                        invalidate()
                        invalidate()
                    }
                    padView.firstImage = true
                    binding.vEditor.binding.slider.value = 70f
                    binding.vEditor.binding.tabLayout.getTabAt(0)?.select()
                    binding.vObjectDetect.apply {
                        checkedObjects.clear()
                        adapter.apply {
                            objects.clear()
                            items.clear()
                            removedMaskIds.clear()
                            selectedMaskIds.clear()
                            notifyDataSetChanged()
                        }
                    }
                    binding.vObjectDetect.visibility = View.INVISIBLE
                    updateToolbarState()
                    viewModel.reset()
                }

                ScreenState.ImageRemoveFailure -> {
                    val currentSessionId = getSessionId()
                    val bundle = Bundle()
                    // A missing session id is logged as an empty string.
                    bundle.putString("session_id", currentSessionId ?: "")
                    Firebase.analytics.logEvent("POPUP_SOMEWTHING_WRONG_LAUNCH", bundle)
                    showSecondaryNoticeDialog()
                }

                ScreenState.ImageRemoveFailureSubscriptionEnd -> {
                    showNoticeDialog()
                    binding.vObjectDetect.setObjects(emptyList())
                }

                ScreenState.PaywallLoading -> showLoading("")
                ScreenState.PaywallClosed -> resetScreen()

                // The AI scan has no connection: offer to run it again
                ScreenState.InternetError -> {
                    dismissDialogs()
                    showErrorDialog(ErrorType.NETWORK, null) { dialog ->
                        dialog?.dismiss()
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
            binding.vSnapPad.binding.vIxveLio.apply {
                // Only autoDetectBounds is rebuilt; selectedMasks keeps older entries and is overwritten per
                // requiredMaskId.
                autoDetectBounds.clear()
                // Map each detected box into view coordinates and remember it by mask id
                for (model in detectedObjects) {
                    // The box is read as left, top, right, bottom and mapped in place through the
                    // current drawMatrix.
                    val rect = RectF(model.box[0], model.box[1], model.box[2], model.box[3])
                    matrix.mapRect(rect)
                    autoDetectBounds[model] = rect
                    selectedMasks[model.requiredMaskId] = Pair(model.mask, rect)
                }
                invalidate()
            }
            binding.vObjectDetect.setObjects(detectedObjects)
        }
    }
    launch {
        Timber.tag(logTag)
        Timber.d("observeData bitmapEditingFlow")
        viewModel.bitmap.collect { bitmap ->
            bitmap ?: return@collect
            binding.vSnapPad.setImageBitmap(bitmap)
        }
    }
    launch {
        viewModel.maskDeleteIds.collect { deleteIds ->
            Timber.tag(logTag)
            Timber.d("maskDeleteIdsFow $deleteIds")
            binding.vSnapPad.binding.vIxveLio.apply {
                // The deleted set is replaced, not appended, and selection is dropped so no
                // deleted mask stays selected.
                appliedMaskIds.clear()
                appliedMaskIds.addAll(deleteIds)
                maskSelectedIds.clear()
                invalidate()
            }
            binding.vObjectDetect.apply {
                adapter.apply {
                    removedMaskIds.clear()
                    removedMaskIds.addAll(deleteIds)
                    // Removed ids must be filled before refreshing, and the selection cleared
                    // before refreshSelectedState.
                    refreshRemovedState()
                    selectedMaskIds.clear()
                    refreshSelectedState()
                    notifyDataSetChanged()
                }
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
        viewModel.enabled.collect { enabled ->
            binding.vRemove.isEnabled = enabled
        }
    }
}
