/*
 * Holds two stacks of editor snapshots for undo and redo, plus the Params value type each snapshot
 * uses. A Params entry bundles a pair of brush-action stacks with the editing and mask bitmap
 * paths and the crop rectangle, and it compares and hashes by those five values.
 */
package app.removebg.editor;

import android.graphics.Rect;

import java.util.Stack;

import kotlin.jvm.internal.Intrinsics;

import androidx.datastore.preferences.protobuf.k_2;

public final class BrushActionHistory {
    public final Stack<Params> redoStack;
    public final Stack<Params> undoStack;

    /**
     * One snapshot. Equality is by value across all five fields, so two entries with element-wise
     * equal stacks, equal paths and equal rects count as equal.
     */
    public static final class Params {

        public final Rect cropRect;
        public final String editingBitmapPath;
        public final String maskBitmapPath;
        public final Stack<EditAction> redoBrushActionStack;
        public final Stack<EditAction> undoBrushActionStack;

        public Params(Stack<EditAction> undoBrushActionStack, Stack<EditAction> redoBrushActionStack, String editingBitmapPath, String maskBitmapPath, Rect cropRect) {
            this.undoBrushActionStack = undoBrushActionStack;
            this.redoBrushActionStack = redoBrushActionStack;
            this.editingBitmapPath = editingBitmapPath;
            this.maskBitmapPath = maskBitmapPath;
            this.cropRect = cropRect;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Params)) {
                return false;
            }
            Params params = (Params) obj;
            if (Intrinsics.areEqual(this.undoBrushActionStack, params.undoBrushActionStack) && Intrinsics.areEqual(this.redoBrushActionStack, params.redoBrushActionStack) && Intrinsics.areEqual(this.editingBitmapPath, params.editingBitmapPath) && Intrinsics.areEqual(this.maskBitmapPath, params.maskBitmapPath) && Intrinsics.areEqual(this.cropRect, params.cropRect)) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Folds the fields in the order undo, redo, editing path, mask path, crop, multiplying
            // by 31 between each. The paths and the rect may be null and count as 0, but both
            // stacks must be non-null or this throws NullPointerException.
            return (this.cropRect == null ? 0 : this.cropRect.hashCode()) + (java.util.Objects.hashCode(this.maskBitmapPath) + (java.util.Objects.hashCode(this.editingBitmapPath) + (this.redoBrushActionStack.hashCode() + (this.undoBrushActionStack.hashCode() * 31)) * 31) * 31) * 31;
        }

        @Override
        public final String toString() {
            return "Params(undoBrushActionStack=" + this.undoBrushActionStack + ", redoBrushActionStack=" + this.redoBrushActionStack + ", editingBitmapPath=" + this.editingBitmapPath + ", maskBitmapPath=" + this.maskBitmapPath + ", cropRect=" + this.cropRect + ')';
        }
    }

    // The same stacks, as the editor fragment names them.
    public final Stack<Params> undoHistory;
    public final Stack<Params> redoHistory;

    public BrushActionHistory() {
        this.undoStack = new Stack<>();
        this.redoStack = new Stack<>();
        // The alias fields point at the very same Stack objects, so a push through undoStack is
        // seen through undoHistory, and the reverse.
        this.undoHistory = this.undoStack;
        this.redoHistory = this.redoStack;
    }
}
