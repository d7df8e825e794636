/*
 * No-argument function that asks the held editor activity to update its objects, the same call
 * SelectedIdsUpdater makes after changing the selection.
 */
package app.remove.editor;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

public final class UpdateObjectsAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final RemoveObjectActivity activity;

    public UpdateObjectsAction(RemoveObjectActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final kotlin.Unit invoke() {
        this.activity.updateObjects();
        return kotlin.Unit.INSTANCE;
    }
}
