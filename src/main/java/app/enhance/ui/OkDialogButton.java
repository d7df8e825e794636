/*
 * Acknowledge button for enhance-screen dialogs, labelled with the shared OK string; clicking it
 * only closes the dialog and leaves the activity open, as used for the no-faces notice.
 */
package app.enhance.ui;

import android.app.Dialog;

import app.dialog.SelectionListener;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import kotlin.jvm.internal.Intrinsics;

public final class OkDialogButton implements SelectionListener {
    public final EnhanceImageActivity activity;

    public OkDialogButton(EnhanceImageActivity enhanceImageActivity) {
        this.activity = enhanceImageActivity;
    }

    @Override // app.dialog.SelectionListener
    public final void onClick(Dialog dialog) {
        // A null dialog makes the click a no-op.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override // app.dialog.SelectionListener
    public final String getLabel() {
        String string = this.activity.getString(R.string.common_ok);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.common_ok)");
        return string;
    }
}
