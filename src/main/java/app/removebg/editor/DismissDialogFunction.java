/*
 * Closes an error dialog and forwards the error's action to the fragment, returning Unit once both
 * steps are done.
 */
package app.removebg.editor;

import android.app.Dialog;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import app.state.ErrorAction;
import app.state.UiState;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class DismissDialogFunction extends Lambda implements Function1 {
    public final RemoveBackgroundMainEditorFragment fragment;
    public final UiState state;

    public DismissDialogFunction(RemoveBackgroundMainEditorFragment fragment2, UiState uiState) {
        super(1);
        this.fragment = fragment2;
        this.state = uiState;
    }

    @Override
    public final Object invoke(Object obj) {
        Dialog dialog = (Dialog) obj;
        // A null dialog is allowed; the error action is still handled.
        if (dialog != null) {
            dialog.dismiss();
        }
        // The captured state must be a UiState.Error, otherwise this cast throws
        // ClassCastException when the callback runs.
        ErrorAction action = ((UiState.Error) this.state).action;
        int i = RemoveBackgroundMainEditorFragment.INIT_STATE;
        this.fragment.handleEvent(action);
        return Unit.INSTANCE;
    }
}
