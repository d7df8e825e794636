/*
 * Handles a dialog callback. A pro user gets a save at ImageQuality.BEST and the dialog is
 * dismissed. A non-pro user is sent to PremiumPlanActivity through the activity's resultLauncher
 * with the source "select_tier_popup", and the dialog is left open. Throwables leave unchanged
 * through rethrow.
 */
package app.remove.editor;

import android.app.Dialog;

import app.ui.IsProUserLambda;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PremiumDialogLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final RemoveObjectActivity activity;

    public PremiumDialogLambda(RemoveObjectActivity removeObjectActivity) {
        // Arity 1 matches Function1. The single argument must be a non-null Dialog, or the cast or
        // checkNotNullParameter throws.
        super(1);
        this.activity = removeObjectActivity;
    }

    @Override
    public final kotlin.Unit invoke(Object obj) {
        try {
            Dialog dialog = (Dialog) obj;
            Intrinsics.checkNotNullParameter(dialog, "it");
            Object isPro = kotlinx.coroutines.h_2.h(new IsProUserLambda(null));
            RemoveObjectActivity removeObjectActivity = this.activity;
            if (((Boolean) isPro).booleanValue()) {
                removeObjectActivity.getViewModel().saveImageWithQuality(ImageQuality.BEST, false);
                dialog.dismiss();
            } else {
                // The status is fetched again before launching, so the premium screen is skipped
                // if it turned true between the two calls.
                Object isProNow = kotlinx.coroutines.h_2.h(new IsProUserLambda(null));
                if (!((Boolean) isProNow).booleanValue()) {
                    androidx.activity.result.ActivityResultLauncher<android.content.Intent> launcher = removeObjectActivity.resultLauncher;
                    launcher.launch(PremiumPlanActivity.Companion.createIntent("select_tier_popup", false, removeObjectActivity));
                }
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
