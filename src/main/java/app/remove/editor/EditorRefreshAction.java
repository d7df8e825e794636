/*
 * No-argument function that asks the held editor activity to refresh its editor and returns Unit;
 * it keeps no state besides the activity.
 */
package app.remove.editor;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

public final class EditorRefreshAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final RemoveObjectActivity activity;

    public EditorRefreshAction(RemoveObjectActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final kotlin.Unit invoke() {
        this.activity.refreshEditor();
        return kotlin.Unit.INSTANCE;
    }
}
