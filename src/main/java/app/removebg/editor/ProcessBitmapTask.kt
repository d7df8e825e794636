package app.removebg.editor

import android.graphics.Bitmap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched with the mask from the editor view: saves it in the original image's frame for the
 * crop screen. The continuation argument is unused; the coroutine is started by launch.
 */
class ProcessBitmapTask(
    private val viewModel: RemoveBackgroundEditorViewModel,
    private val bitmap: Bitmap,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.CropActionCoroutine(bitmap)
    }
}
