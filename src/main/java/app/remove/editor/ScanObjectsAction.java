package app.remove.editor;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

public final class ScanObjectsAction extends di.l_2 implements ci.a_2 {
    public final RemoveObjectActivity activity;

    public ScanObjectsAction(RemoveObjectActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        RemoveObjectActivity activity = this.activity;
        String message = activity.getString(ixvelio.app.remove.R.string.popup_loading_scan_objects);
        // The scan loading popup shows first, then the view model is asked to scan for objects.
        activity.showLoading(message);
        activity.getViewModel().scanObjects();
        return qh.l_2.a;
    }
}
