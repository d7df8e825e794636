package ixvelio.app.remove.customview

import app.ui.listeners.ClipDrawableProcessorTask
import app.ui.listeners.ClipTaskContinuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the image file at path into the task's image view, clips it to the seek bar and then
 * follows the seek bar (the body is ClipTaskContinuation).
 */
@Suppress("UNCHECKED_CAST")
suspend fun ClipDrawableProcessorTask<*>.process(path: String) {
    val body = ClipTaskContinuation(this as ClipDrawableProcessorTask<Any>, path, null)
        as suspend CoroutineScope.() -> Unit
    body(this)
}
