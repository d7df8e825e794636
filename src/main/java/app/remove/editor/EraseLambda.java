package app.remove.editor;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

/**
 * Callback that asks the view model to save the image, with no quality argument.
 */
public final class EraseLambda extends di.l_2 implements ci.a_2 {
    public final RemoveObjectActivity activity;

    public EraseLambda(RemoveObjectActivity removeObjectActivity) {
        super(0);
        this.activity = removeObjectActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.getViewModel().saveImage();
        return qh.l_2.a;
    }
}
