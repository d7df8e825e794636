/*
 * Confirms a revert. It passes the revert event with the session id to jc.a_2, then launches
 * RevertCoroutine on the activity's view model through kotlinx.coroutines.h_2.g.
 */
package app.remove.editor;

import android.os.Bundle;

import com.google.android.gms.internal.ads.ua_2;

import kotlinx.coroutines.r0_2;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

public final class RevertConfirmAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final RemoveObjectActivity activity;

    public RevertConfirmAction(RemoveObjectActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final kotlin.Unit invoke() {
        RemoveObjectActivity activity = this.activity;
        String sessionId = activity.getSessionId();
        Bundle bundle = androidx.datastore.preferences.protobuf.k_2.b();
        bundle.putString("session_id", sessionId == null ? "" : sessionId);
        jc.a_2.a().a.b(null, "POPUP_REVERT_CLICK_REVERT", bundle, false);
        RemoveObjectViewModel viewModel = activity.getViewModel();
        // RevertCoroutine gets the view model and a null continuation. The event is passed on
        // before the launch, so it is sent whatever the revert's outcome.
        kotlinx.coroutines.h_2.g(ua_2.g(viewModel), r0_2.b, 0, new RevertCoroutine(viewModel, null), 2);
        return kotlin.Unit.INSTANCE;
    }
}
