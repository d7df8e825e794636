package app.remove.editor;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

public final class SaveImageAction extends di.l_2 implements ci.a_2 {
    public final RemoveObjectActivity activity;

    public SaveImageAction(RemoveObjectActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        RemoveObjectActivity activity = this.activity;
        String message = activity.getString(ixvelio.app.remove.R.string.popup_loading_save_image);
        // The loading popup appears before saveImage runs, and nothing in this action hides it
        // again.
        activity.showLoading(message);
        activity.getViewModel().saveImage();
        return qh.l_2.a;
    }
}
