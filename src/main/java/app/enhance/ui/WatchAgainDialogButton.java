/*
 * Dialog button labelled with the watch-again string; clicking it starts ShowEnhancingAdsCoroutine
 * on the activity's lifecycle scope and then closes the dialog.
 */
package app.enhance.ui;

import android.app.Dialog;

import androidx.lifecycle.LifecycleOwnerKt;

import app.dialog.SelectionListener;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import kotlin.jvm.internal.Intrinsics;

public final class WatchAgainDialogButton implements SelectionListener {
    public final EnhanceImageActivity activity;

    public WatchAgainDialogButton(EnhanceImageActivity enhanceImageActivity) {
        this.activity = enhanceImageActivity;
    }

    @Override
    public final void onClick(Dialog dialog) {
        EnhanceImageActivity enhanceImageActivity = this.activity;
        // getClass() throws NullPointerException early if activity is null, before anything is
        // launched.
        enhanceImageActivity.getClass();
        // launchWhenStarted holds the block until the activity is at least started, and the scope
        // belongs to the activity, so dismissing the dialog afterwards does not cancel it.
        LifecycleOwnerKt.getLifecycleScope(enhanceImageActivity).launchWhenStarted((scope, continuation) -> new ShowEnhancingAdsCoroutine(enhanceImageActivity).execute(continuation));
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final String getLabel() {
        String string = this.activity.getString(R.string.popup_error_btn_watch_again);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.popup_error_btn_watch_again)");
        return string;
    }
}
