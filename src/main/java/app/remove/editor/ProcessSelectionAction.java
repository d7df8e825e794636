/*
 * Receives a Bitmap and hands it to the view model's processSelection, together with the pad
 * view's selected ids and selected object types.
 */
package app.remove.editor;

import android.graphics.Bitmap;

import java.util.List;

import databinding.RemoveObjectBinding;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ProcessSelectionAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final RemoveObjectActivity activity;

    public ProcessSelectionAction(RemoveObjectActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final kotlin.Unit invoke(Object p0) {
        // The argument must be a Bitmap; any other type throws ClassCastException.
        Bitmap bitmap = (Bitmap) p0;
        RemoveObjectActivity activity = this.activity;
        RemoveObjectViewModel viewModel = activity.getViewModel();
        RemoveObjectBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Ids and types are read from the pad when the bitmap arrives, not when this function was
        // created.
        List<String> selectedIds = binding.padView.getSelectedIds();
        RemoveObjectBinding bindingForTypes = activity.binding;
        if (bindingForTypes == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The binding is read again before the types are fetched, and both lists come from the
        // same pad view.
        viewModel.processSelection(selectedIds, bindingForTypes.padView.getSelectedObjectTypes(), bitmap);
        return kotlin.Unit.INSTANCE;
    }
}
