package app.remove.editor;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

/**
 * Callback that asks the view model to save the image at ImageQuality.HIGH.
 */
public final class HighQualityLambda extends di.l_2 implements ci.a_2 {
    public final RemoveObjectActivity activity;

    public HighQualityLambda(RemoveObjectActivity removeObjectActivity) {
        super(0);
        this.activity = removeObjectActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.getViewModel().saveImageWithQuality(ImageQuality.HIGH, false);
        return qh.l_2.a;
    }
}
