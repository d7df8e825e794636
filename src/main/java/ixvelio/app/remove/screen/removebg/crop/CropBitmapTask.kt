package ixvelio.app.remove.screen.removebg.crop

import android.graphics.Rect
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched by the Done button and the error dialog's retry: crops image and mask to rect. The
 * continuation argument is unused; the coroutine is started by launch.
 */
class CropBitmapTask(
    private val rect: Rect?,
    private val viewModel: CropViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(CropBitmapCoroutine(rect, viewModel)) { scope.invoke() }
    }
}
