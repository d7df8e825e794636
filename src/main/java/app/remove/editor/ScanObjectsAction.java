/*
 * No-argument function that shows the scan-objects loading message on the activity and then asks
 * the view model to scan for objects; loading is shown before scanObjects is called.
 */
package app.remove.editor;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

public final class ScanObjectsAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final RemoveObjectActivity activity;

    public ScanObjectsAction(RemoveObjectActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final kotlin.Unit invoke() {
        RemoveObjectActivity activity = this.activity;
        String message = activity.getString(ixvelio.app.remove.R.string.popup_loading_scan_objects);
        activity.showLoading(message);
        activity.getViewModel().scanObjects();
        return kotlin.Unit.INSTANCE;
    }
}
