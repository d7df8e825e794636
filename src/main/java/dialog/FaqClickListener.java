package dialog;

import android.view.View;

import app.dialog.ActionClickListener3;
import ixvelio.app.remove.screen.setting.SettingActivity;

/**
 * Settings' the FAQ row under the name the settings screen uses; the click is handled by ActionClickListener3.
 */
public final class FaqClickListener implements View.OnClickListener {
    public final ActionClickListener3 listener;

    public FaqClickListener(SettingActivity activity, int kind) {
        this.listener = new ActionClickListener3(activity, kind);
    }

    @Override
    public final void onClick(View view) {
        this.listener.onClick(view);
    }
}
