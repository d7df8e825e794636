package app.removebg.editor

import android.graphics.Bitmap
import android.graphics.Rect
import app.model.SavedImage

/**
 * Kotlin copy with named arguments for the Java EditorUiModel; unnamed fields keep their values.
 */
fun EditorUiModel.copy(
    editingBitmap: Bitmap? = this.editingBitmap,
    maskBitmap: Bitmap? = this.maskBitmap,
    cropRect: Rect? = this.cropRect,
    editingBitmapPath: String? = this.editingBitmapPath,
    maskBitmapPath: String? = this.maskBitmapPath,
    brushMode: BrushMode = this.brushMode,
    saveImageResult: SavedImage? = this.saveImageResult,
    shouldShowSaveImagePopup: Boolean = this.shouldShowSaveImagePopup
): EditorUiModel = EditorUiModel(
    editingBitmap, maskBitmap, cropRect, editingBitmapPath, maskBitmapPath, brushMode,
    saveImageResult, shouldShowSaveImagePopup
)
