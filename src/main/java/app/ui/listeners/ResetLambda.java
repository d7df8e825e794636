/*
 * Kotlin no-argument callback that dismisses the owning SnackbarController and then, if one is
 * set, runs that controller's dismissed callback. It always returns Unit.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import snack.SnackCallback;

public final class ResetLambda extends Lambda<Unit> implements Function0<Unit> {

    public final SnackbarController owner;

    public ResetLambda(SnackbarController snackbarController) {
        // Arity 0 matches the Function0 interface this lambda implements.
        super(0);
        this.owner = snackbarController;
    }

    @Override
    public final Unit invoke() {
        final SnackbarController owner = this.owner;
        owner.dismiss();
        SnackCallback onDismissed = owner.getOnDismissed();
        if (onDismissed != null) {
            onDismissed.invoke();
        }
        return Unit.INSTANCE;
    }
}
