/*
 * Scans the view's mask bitmap off the main thread for any painted pixel and hands back a copy
 * scaled to the view's bounds, or null when the view has no mask or every pixel is transparent.
 */
package app.ui.listeners

import android.graphics.Bitmap
import android.graphics.Color
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.customview.SnapDrawingView

class BrushBitmapTask(
  private val view: SnapDrawingView,
  private val callback: (Bitmap?) -> Unit
) {
  /**
   * The callback runs on a Default dispatcher thread, not the main thread.
   */
  suspend fun execute() = withContext(Dispatchers.Default) {
    val maskBitmap = view.maskBitmap
    if(maskBitmap == null) {
      callback(null)
      return@withContext
    }
    var found = false
    val height = maskBitmap.height
    val width = maskBitmap.width
    // stops at the first non-transparent pixel
    search@ for(x in 0 until width) {
      // The scan is column by column from the left, so the pixel found is the leftmost painted
      // pixel, topmost within its column.
      for(y in 0 until height) {
        val pixel = maskBitmap.getPixel(x, y)
        if(pixel != Color.TRANSPARENT)  {
          // This changes the view's own mask bitmap, not a copy.
          maskBitmap.setPixel(x, y, Color.BLACK)
          found = true
          break@search
        }
      }
    }
    if (found) {

      callback(
        Bitmap.createScaledBitmap(
          maskBitmap,
          view.viewBounds.width().toInt(),
          view.viewBounds.height().toInt(),
          true
        )
      )
    } else callback(null)
  }
}
