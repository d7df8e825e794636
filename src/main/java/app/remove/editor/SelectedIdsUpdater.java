/*
 * Adds a batch of mask ids to the drawing view's selectedIds list, or removes them, as chosen by
 * the Boolean argument. It then redraws the drawing view and asks the activity to update its
 * objects.
 */
package app.remove.editor;

import java.util.ArrayList;
import java.util.List;

import databinding.DrawingViewBinding;
import databinding.RemoveObjectBinding;

import ixvelio.app.remove.customview.SnapDrawingView;
import ixvelio.app.remove.customview.IxveLioPadView;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SelectedIdsUpdater extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> {
    public final RemoveObjectActivity activity;

    public SelectedIdsUpdater(RemoveObjectActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final kotlin.Unit invoke(Object p0, Object p1) {
        List<String> maskIds = (List<String>) p0;
        // True adds every id in maskIds and false removes them. A non-Boolean argument throws
        // ClassCastException.
        boolean addMaskToCanvas = (Boolean) p1;
        RemoveObjectActivity activity = this.activity;
        RemoveObjectBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        IxveLioPadView padView = binding.padView;
        DrawingViewBinding padBinding = padView.binding;
        if (padBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SnapDrawingView drawingView = (SnapDrawingView) padBinding.drawingView;
        ArrayList selectedIds = drawingView.selectedIds;
        if (addMaskToCanvas) {
            // addAll appends without checking for duplicates, so adding ["4"] to a list that
            // already holds "4" leaves two copies. A later removeAll drops both.
            selectedIds.addAll(maskIds);
        } else {
            selectedIds.removeAll(maskIds);
        }
        drawingView.invalidate();
        // Runs after the list change and the redraw request.
        activity.updateObjects();
        return kotlin.Unit.INSTANCE;
    }
}
