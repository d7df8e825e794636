package app.remove.editor;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

/**
 * Zero-argument action that calls refreshEditor on the activity it holds.
 */
public final class EditorRefreshAction extends di.l_2 implements ci.a_2 {
    public final RemoveObjectActivity activity;

    public EditorRefreshAction(RemoveObjectActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.refreshEditor();
        return qh.l_2.a;
    }
}
