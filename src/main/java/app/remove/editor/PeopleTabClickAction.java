/*
 * No-argument function for a People tab click. It reads the session id, substitutes an empty
 * string for null and passes the bundle with the tab event to jc.a_2, changing no editor state.
 */
package app.remove.editor;

import android.os.Bundle;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

public final class PeopleTabClickAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final RemoveObjectActivity activity;

    public PeopleTabClickAction(RemoveObjectActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final kotlin.Unit invoke() {
        String sessionId = this.activity.getSessionId();
        Bundle bundle = androidx.datastore.preferences.protobuf.k_2.b();
        bundle.putString("session_id", sessionId == null ? "" : sessionId);
        jc.a_2.a().a.b(null, "EDITOR_CLICK_TAB_PEOPLE", bundle, false);
        return kotlin.Unit.INSTANCE;
    }
}
