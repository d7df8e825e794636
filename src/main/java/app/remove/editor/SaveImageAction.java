/*
 * No-argument function that shows the save-image loading message on the activity and then asks the
 * view model to save the image; the loading call comes before saveImage starts.
 */
package app.remove.editor;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

public final class SaveImageAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final RemoveObjectActivity activity;

    public SaveImageAction(RemoveObjectActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final kotlin.Unit invoke() {
        RemoveObjectActivity activity = this.activity;
        String message = activity.getString(ixvelio.app.remove.R.string.popup_loading_save_image);
        activity.showLoading(message);
        activity.getViewModel().saveImage();
        return kotlin.Unit.INSTANCE;
    }
}
