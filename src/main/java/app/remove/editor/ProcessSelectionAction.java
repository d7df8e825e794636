package app.remove.editor;

import android.graphics.Bitmap;

import java.util.List;

import databinding.RemoveObjectBinding;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

/**
 * Takes the exported bitmap and passes it, with the pad's selected ids and object types, to
 * processSelection.
 */
public final class ProcessSelectionAction extends di.l_2 implements ci.l_2 {
    public final RemoveObjectActivity activity;

    public ProcessSelectionAction(RemoveObjectActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        Bitmap bitmap = (Bitmap) p0;
        RemoveObjectActivity activity = this.activity;
        RemoveObjectViewModel viewModel = activity.getViewModel();
        RemoveObjectBinding binding = activity.binding;
        if (binding == null) {
            di.k_2.l("binding");
            throw null;
        }
        List<String> selectedIds = binding.padView.getSelectedIds();
        // binding is read and checked again before the types; a null value at either read throws
        // before processSelection runs.
        RemoveObjectBinding bindingForTypes = activity.binding;
        if (bindingForTypes == null) {
            di.k_2.l("binding");
            throw null;
        }
        viewModel.processSelection(selectedIds, bindingForTypes.padView.getSelectedObjectTypes(), bitmap);
        return qh.l_2.a;
    }
}
