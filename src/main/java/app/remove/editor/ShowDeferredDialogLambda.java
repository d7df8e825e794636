package app.remove.editor;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

/**
 * Calls showSavingAds with a callback that saves the image at high quality.
 */
public final class ShowDeferredDialogLambda extends di.l_2 implements ci.a_2 {
    public final RemoveObjectActivity activity;

    public ShowDeferredDialogLambda(RemoveObjectActivity removeObjectActivity) {
        super(0);
        this.activity = removeObjectActivity;
    }

    @Override
    public final Object invoke() {
        RemoveObjectActivity removeObjectActivity = this.activity;
        int i = RemoveObjectActivity.FLAG_NONE;
        removeObjectActivity.showSavingAds(new HighQualityLambda(this.activity));
        return qh.l_2.a;
    }
}
