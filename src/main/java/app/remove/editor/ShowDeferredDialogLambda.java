/*
 * No-argument callback that asks the editor activity to show saving ads and hands it a fresh
 * HighQualityLambda bound to the same activity; nothing is saved directly here.
 */
package app.remove.editor;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

public final class ShowDeferredDialogLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final RemoveObjectActivity activity;

    public ShowDeferredDialogLambda(RemoveObjectActivity removeObjectActivity) {
        super(0);
        this.activity = removeObjectActivity;
    }

    @Override
    public final kotlin.Unit invoke() {
        RemoveObjectActivity removeObjectActivity = this.activity;
        int i = RemoveObjectActivity.FLAG_NONE;
        removeObjectActivity.showSavingAds(new HighQualityLambda(this.activity));
        return kotlin.Unit.INSTANCE;
    }
}
