/*
 * Closes an error dialog and, when the error's action is a DefaultEvent, asks the view model to
 * retry. resultState must be a UiState.Error, since invoke casts it without checking. A null
 * dialog skips only the dismiss.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.app.Dialog;

import app.state.ErrorAction;
import app.state.UiState;

public final class DialogDismissAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditBackgroundFragment fragment;
    public final UiState resultState;

    public DialogDismissAction(EditBackgroundFragment editBackgroundFragment, UiState state) {
        super(1);
        this.fragment = editBackgroundFragment;
        this.resultState = state;
    }

    @Override
    public final Object invoke(Object obj) {
        Dialog dialog = (Dialog) obj;
        if (dialog != null) {
            dialog.dismiss();
        }
        ErrorAction action = ((UiState.Error) this.resultState).action;
        int requestCode = EditBackgroundFragment.REQUEST_CODE;
        EditBackgroundFragment fragment = this.fragment;
        fragment.getClass();
        // Any other action type just closes the dialog, with no retry.
        if (action instanceof EditBackgroundViewModel.EditEvent.DefaultEvent) {
            fragment.getViewModel().retry();
        }
        return kotlin.Unit.INSTANCE;
    }
}
