package app.remove.editor;

import android.os.Bundle;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

/**
 * Logs a click on the Other tab with the session id, sent as an empty string when the activity has
 * none.
 */
public final class OtherTabClickAction extends di.l_2 implements ci.a_2 {
    public final RemoveObjectActivity activity;

    public OtherTabClickAction(RemoveObjectActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        String sessionId = this.activity.getSessionId();
        Bundle bundle = androidx.datastore.preferences.protobuf.k_2.b();
        bundle.putString("session_id", sessionId == null ? "" : sessionId);
        jc.a_2.a().a.b(null, "EDITOR_CLICK_TAB_OTHER", bundle, false);
        return qh.l_2.a;
    }
}
