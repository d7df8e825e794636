/*
 * Immutable snapshot of the remove-background editor screen: working and mask bitmaps with their
 * file paths, the crop rectangle, the brush mode, the last saved image, and whether the save popup
 * should show. Callers derive new states with the static copy method, which takes a bit mask
 * choosing which fields carry over. Value-based equals and hashCode let two snapshots with the
 * same contents compare equal.
 */
package app.removebg.editor;

import android.graphics.Bitmap;
import android.graphics.Rect;

import kotlin.jvm.internal.Intrinsics;

import app.model.SavedImage;

public final class EditorUiModel {
    public final BrushMode brushMode;
    public final Rect cropRect;
    public final Bitmap editingBitmap;
    public final String editingBitmapPath;
    public final Bitmap maskBitmap;
    public final String maskBitmapPath;
    public final SavedImage saveImageResult;
    /**
     * Whether the save-image popup should be shown; false in the default state.
     */
    public final boolean shouldShowSaveImagePopup;

    /**
     * The saved result, as the editor fragment names it.
     */
    public final SavedImage getSavedResult() {
        return this.saveImageResult;
    }

    public EditorUiModel() {
        this(0);
    }

    /**
     * Whatever the int, this yields a model with no bitmaps, rect, paths or saved result, ERASE
     * mode, and the popup off.
     */
    public EditorUiModel(int i) {
        this(null, null, null, null, null, BrushMode.ERASE, null, false);
    }

    public EditorUiModel(Bitmap editingBitmap, Bitmap maskBitmap, Rect cropRect, String editingBitmapPath, String maskBitmapPath, BrushMode brushMode, SavedImage saveImageResult, boolean shouldShowSaveImagePopup) {
        // brushMode is the only field that must be non-null; every other reference may be null.
        Intrinsics.checkNotNullParameter(brushMode, "brushMode");
        this.editingBitmap = editingBitmap;
        this.maskBitmap = maskBitmap;
        this.cropRect = cropRect;
        this.editingBitmapPath = editingBitmapPath;
        this.maskBitmapPath = maskBitmapPath;
        this.brushMode = brushMode;
        this.saveImageResult = saveImageResult;
        this.shouldShowSaveImagePopup = shouldShowSaveImagePopup;
    }

    // Each set bit of the mask keeps the matching field of the given model instead of the passed value.
    public static EditorUiModel copy(EditorUiModel editorUiModel, Bitmap bitmap, Bitmap bitmap2, Rect rect, String str, String str2, BrushMode brushMode, SavedImage saveImageResult, boolean z, int i) {
        Bitmap editingBitmap;
        Bitmap bitmap3;
        Rect rect2;
        String str3;
        String str4;
        BrushMode brushMode2;
        SavedImage saveImageResult2;
        boolean shouldShowSaveImagePopup;
        if ((i & 1) != 0) {
            editingBitmap = editorUiModel.editingBitmap;
        } else {
            editingBitmap = bitmap;
        }
        if ((i & 2) != 0) {
            bitmap3 = editorUiModel.maskBitmap;
        } else {
            bitmap3 = bitmap2;
        }
        if ((i & 4) != 0) {
            rect2 = editorUiModel.cropRect;
        } else {
            rect2 = rect;
        }
        if ((i & 8) != 0) {
            str3 = editorUiModel.editingBitmapPath;
        } else {
            str3 = str;
        }
        if ((i & 16) != 0) {
            str4 = editorUiModel.maskBitmapPath;
        } else {
            str4 = str2;
        }
        if ((i & 32) != 0) {
            brushMode2 = editorUiModel.brushMode;
        } else {
            brushMode2 = brushMode;
        }
        if ((i & 64) != 0) {
            saveImageResult2 = editorUiModel.saveImageResult;
        } else {
            saveImageResult2 = saveImageResult;
        }
        if ((i & 128) != 0) {
            shouldShowSaveImagePopup = editorUiModel.shouldShowSaveImagePopup;
        } else {
            shouldShowSaveImagePopup = z;
        }
        editorUiModel.getClass();
        // If a cleared bit 32 brings in a null brushMode, this check throws before a model is
        // built.
        Intrinsics.checkNotNullParameter(brushMode2, "brushMode");
        return new EditorUiModel(editingBitmap, bitmap3, rect2, str3, str4, brushMode2, saveImageResult2, shouldShowSaveImagePopup);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditorUiModel)) {
            return false;
        }
        EditorUiModel that = (EditorUiModel) obj;
        // The brush mode compares by identity, as enum constants are singletons. The other fields
        // go through null-safe equality, and all eight must match.
        if (Intrinsics.areEqual(this.editingBitmap, that.editingBitmap) && Intrinsics.areEqual(this.maskBitmap, that.maskBitmap) && Intrinsics.areEqual(this.cropRect, that.cropRect) && Intrinsics.areEqual(this.editingBitmapPath, that.editingBitmapPath) && Intrinsics.areEqual(this.maskBitmapPath, that.maskBitmapPath) && this.brushMode == that.brushMode && Intrinsics.areEqual(this.saveImageResult, that.saveImageResult) && this.shouldShowSaveImagePopup == that.shouldShowSaveImagePopup) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order, multiplying the running total by 31 before
        // adding each next field. Null references count as 0 and the popup flag adds 1 when true.
        // So the default model, with every reference null and the flag false, hashes to the ERASE
        // constant's hash times 961.
        Bitmap bitmap = this.editingBitmap;
        int hashCode = 0;
        int hashCode2 = (bitmap == null ? 0 : bitmap.hashCode()) * 31;
        Bitmap bitmap2 = this.maskBitmap;
        int hashCode3 = (hashCode2 + (bitmap2 == null ? 0 : bitmap2.hashCode())) * 31;
        Rect rect = this.cropRect;
        int hashCode4 = (hashCode3 + (rect == null ? 0 : rect.hashCode())) * 31;
        String str = this.editingBitmapPath;
        if (str != null) {
            hashCode = str.hashCode();
        }
        String str2 = this.maskBitmapPath;
        int hashCode5 = (hashCode4 + hashCode) * 31;
        int hashCode6 = (this.brushMode.hashCode() + ((hashCode5 + (str2 == null ? 0 : str2.hashCode())) * 31)) * 31;
        SavedImage saveImageResult = this.saveImageResult;
        return ((hashCode6 + (saveImageResult == null ? 0 : saveImageResult.hashCode())) * 31) + (this.shouldShowSaveImagePopup ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The text uses the name MainEditorUiModel rather than the class name.
        return "MainEditorUiModel(editingBitmap=" + this.editingBitmap + ", maskBitmap=" + this.maskBitmap + ", cropRect=" + this.cropRect + ", editingBitmapPath=" + this.editingBitmapPath + ", maskBitmapPath=" + this.maskBitmapPath + ", brushMode=" + this.brushMode + ", saveImageResult=" + this.saveImageResult + ", shouldShowSaveImagePopup=" + this.shouldShowSaveImagePopup + ')';
    }
}
