package app.remove.editor;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

/**
 * Zero-argument action that asks the activity to update its object list.
 */
public final class UpdateObjectsAction extends di.l_2 implements ci.a_2 {
    public final RemoveObjectActivity activity;

    public UpdateObjectsAction(RemoveObjectActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.updateObjects();
        return qh.l_2.a;
    }
}
