/*
 * A no-argument callback that holds the editor activity; each invoke asks the activity's view
 * model to save the image and returns Unit. CheckPremiumLambda passes it to showSavingAds.
 */
package app.remove.editor;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

public final class EraseLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final RemoveObjectActivity activity;

    public EraseLambda(RemoveObjectActivity removeObjectActivity) {
        super(0);
        this.activity = removeObjectActivity;
    }

    @Override
    public final kotlin.Unit invoke() {
        this.activity.getViewModel().saveImage();
        return kotlin.Unit.INSTANCE;
    }
}
