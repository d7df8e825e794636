package app.click;

import android.view.View;

import app.dialog.EnhanceAnnouncementDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Primary button of the enhance announcement (kind 2): closes the dialog, then runs its
 * dismissCallback if one was set.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        EnhanceAnnouncementDialog dialog = (EnhanceAnnouncementDialog) this.target;
        dialog.dismiss();
        Function0<Unit> callback = dialog.dismissCallback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
