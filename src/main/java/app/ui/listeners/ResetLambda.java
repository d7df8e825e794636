package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import snackbar.DismissCallback;

/**
 * Dismisses the owning snackbar, then calls onDismissed if one is set; a null callback is skipped.
 * Always returns Unit.
 */
public final class ResetLambda extends Lambda implements Function0 {

    public final SnackbarController owner;

    public ResetLambda(SnackbarController snackbarController) {
        super(0);
        this.owner = snackbarController;
    }

    @Override
    public final Object invoke() {
        final SnackbarController owner = this.owner;
        owner.dismiss();
        DismissCallback onDismissed = owner.onDismissed;
        if (onDismissed != null) {
            onDismissed.onDismiss();
        }
        return Unit.INSTANCE;
    }
}
