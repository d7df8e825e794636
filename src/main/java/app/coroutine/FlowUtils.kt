package app.coroutine

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import app.remove.editor.BitmapBase64
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow

/**
 * Small coroutine and bitmap helpers of the remove-object editor.
 */
object FlowUtils {
    suspend fun delayCoroutine(millis: Long) = delay(millis)

    // Runs block for every value of flow; returns when the flow ends or the caller is cancelled
    suspend fun <T> transformAndAwait(flow: Flow<T>, block: suspend (T) -> Unit) = flow.collect { block(it) }

    fun cropBitmapToBase64(bitmap: Bitmap, context: Context, rect: RectF): String? =
        BitmapBase64.cropToBase64(bitmap, context, rect)
}
