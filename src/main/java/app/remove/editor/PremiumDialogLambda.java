package app.remove.editor;

import android.app.Dialog;

import app.ui.IsProUserLambda;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

/**
 * Dialog callback. Pro users save at BEST quality and the dialog closes; others are sent to the
 * premium plan screen and the dialog stays open.
 */
public final class PremiumDialogLambda extends di.l_2 implements ci.l_2 {
    public final RemoveObjectActivity activity;

    public PremiumDialogLambda(RemoveObjectActivity removeObjectActivity) {
        super(1);
        this.activity = removeObjectActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Dialog dialog = (Dialog) obj;
            di.k_2.f(dialog, "it");
            Object isPro = kotlinx.coroutines.h_2.h(new IsProUserLambda(null));
            RemoveObjectActivity removeObjectActivity = this.activity;
            if (((Boolean) isPro).booleanValue()) {
                removeObjectActivity.getViewModel().saveImageWithQuality(ImageQuality.BEST, false);
                dialog.dismiss();
            } else {
                Object isProNow = kotlinx.coroutines.h_2.h(new IsProUserLambda(null));
                if (!((Boolean) isProNow).booleanValue()) {
                    androidx.activity.result.d_2 launcher = removeObjectActivity.resultLauncher;
                    int i = PremiumPlanActivity.FLAG_NONE;
                    // The plan screen is started through the activity's resultLauncher, with
                    // "select_tier_popup" and false passed to createIntent unchanged.
                    launcher.b(PremiumPlanActivity.Companion.createIntent("select_tier_popup", false, removeObjectActivity));
                }
            }
            return qh.l_2.a;
        } catch (Throwable thrown) {
            // Anything caught, including a cast failure, is rethrown as the same throwable without
            // being wrapped.
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions of the blocking call on without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
