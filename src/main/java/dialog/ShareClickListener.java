package dialog;

import android.view.View;

import app.dialog.ActionClickListener2;
import ixvelio.app.remove.screen.setting.SettingActivity;

/**
 * Settings' the share-app row under the name the settings screen uses; the click is handled by ActionClickListener2.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final ActionClickListener2 listener;

    public ShareClickListener(SettingActivity activity, int kind) {
        this.listener = new ActionClickListener2(activity, kind);
    }

    @Override
    public final void onClick(View view) {
        this.listener.onClick(view);
    }
}
