/*
 * Cancel button for enhance-screen dialogs, labelled with the shared cancel string; clicking it
 * closes the dialog and then finishes the activity, leaving the screen.
 */
package app.enhance.ui;

import android.app.Dialog;

import app.dialog.SelectionListener;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CancelDialogButton implements SelectionListener {
    public final EnhanceImageActivity activity;

    public CancelDialogButton(EnhanceImageActivity enhanceImageActivity) {
        this.activity = enhanceImageActivity;
    }

    @Override
    public final void onClick(Dialog dialog) {
        // A null dialog is tolerated, and the activity still finishes.
        if (dialog != null) {
            dialog.dismiss();
        }
        this.activity.finish();
    }

    @Override
    public final String getLabel() {
        String string = this.activity.getString(R.string.common_cancel);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.common_cancel)");
        return string;
    }
}
