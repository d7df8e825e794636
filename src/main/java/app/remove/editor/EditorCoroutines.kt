package app.remove.editor

import android.graphics.Bitmap
import ixvelio.app.remove.screen.editor.RemoveObjectActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

// The editor's steps as coroutine blocks, under the names the screen and its listeners launch
// them by. The trailing continuation is the one the callers pass; it is not used.

class AIScanCoroutine(
    private val viewModel: RemoveObjectViewModel,
    private val startTime: Double,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.startAIScan(startTime)
}

class EraseOneTouchCoroutine(
    private val viewModel: RemoveObjectViewModel,
    private val mask: Bitmap?,
    private val selectedIds: Set<String>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.eraseWithOneTouch(mask, selectedIds)
}

class PickupNewImageCoroutine(
    private val viewModel: RemoveObjectViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.pickupNewImage()
}

class RevertCoroutine(
    private val viewModel: RemoveObjectViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.revertChange()
}

class UndoChangeCoroutine(
    private val viewModel: RemoveObjectViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.undoChange()
}

class RedoChangeCoroutine(
    private val viewModel: RemoveObjectViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.redoChange()
}

class ShowAdsCoroutine(continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = showAds()
}

class ObserveDataCoroutine(
    private val activity: RemoveObjectActivity,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.observeData()
}

class ObserveDataCoroutine2(
    private val activity: RemoveObjectActivity,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.observeOneTouchState()
}

// The one-touch state under the names the screen uses
typealias EditorState = OneTouchUiModel

// The screen's events under the package the screen imports them from
typealias UiEvent = app.state.UiEvent

/**
 * Copy with some values replaced, as the editor steps write it.
 */
fun OneTouchUiModel.copy(
    suggestedObject: List<*>? = this.suggestedObject,
    selectedMaskIds: List<*>? = this.selectedMaskIds,
    result: ixvelio.app.remove.network.model.EraseObjectResponseV5? = this.result,
    status: Int = this.status,
): OneTouchUiModel = OneTouchUiModel.copy(this, suggestedObject, selectedMaskIds, result, status, 0)

// Timber.a is the name the editor's logging uses for a debug line
fun Timber.Forest.a(message: String) = d(message)
