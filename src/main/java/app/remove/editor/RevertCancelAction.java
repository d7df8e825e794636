/*
 * No-argument function for the Cancel button of the revert popup. It passes the cancel event, with
 * the session id or an empty string when that id is null, to jc.a_2 and leaves the editor
 * unchanged.
 */
package app.remove.editor;

import android.os.Bundle;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

public final class RevertCancelAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final RemoveObjectActivity activity;

    public RevertCancelAction(RemoveObjectActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final kotlin.Unit invoke() {
        String sessionId = this.activity.getSessionId();
        Bundle bundle = androidx.datastore.preferences.protobuf.k_2.b();
        bundle.putString("session_id", sessionId == null ? "" : sessionId);
        jc.a_2.a().a.b(null, "POPUP_REVERT_CLICK_CANCEL", bundle, false);
        return kotlin.Unit.INSTANCE;
    }
}
