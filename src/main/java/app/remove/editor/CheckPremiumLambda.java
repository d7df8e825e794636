/*
 * Decides how a save request goes on. The pro status from the call on an IsProUserLambda is
 * unboxed: pro users save at once through the view model, and everyone else goes through
 * showSavingAds with an EraseLambda, whose invoke runs the same saveImage. Any Throwable leaves
 * unchanged through rethrow.
 */
package app.remove.editor;

import app.ui.IsProUserLambda;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

public final class CheckPremiumLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final RemoveObjectActivity activity;

    public CheckPremiumLambda(RemoveObjectActivity removeObjectActivity) {
        super(0);
        this.activity = removeObjectActivity;
    }

    @Override
    public final kotlin.Unit invoke() {
        try {
            Object isPro = kotlinx.coroutines.h_2.h(new IsProUserLambda(null));
            RemoveObjectActivity removeObjectActivity = this.activity;
            // The result is cast to Boolean, so a value of another type throws ClassCastException
            // and null throws NullPointerException on unboxing.
            if (((Boolean) isPro).booleanValue()) {
                removeObjectActivity.getViewModel().saveImage();
            } else {
                EraseLambda eraseLambda = new EraseLambda(removeObjectActivity);
                int i = RemoveObjectActivity.FLAG_NONE;
                removeObjectActivity.showSavingAds(eraseLambda);
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions of the blocking call on without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
