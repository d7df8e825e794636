/*
 * A no-argument callback that saves the editor image at ImageQuality.HIGH with the second flag
 * false. ShowDeferredDialogLambda hands it to showSavingAds, so this save runs only when that
 * method invokes it.
 */
package app.remove.editor;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

public final class HighQualityLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final RemoveObjectActivity activity;

    public HighQualityLambda(RemoveObjectActivity removeObjectActivity) {
        super(0);
        this.activity = removeObjectActivity;
    }

    @Override
    public final kotlin.Unit invoke() {
        this.activity.getViewModel().saveImageWithQuality(ImageQuality.HIGH, false);
        return kotlin.Unit.INSTANCE;
    }
}
