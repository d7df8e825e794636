package dialog;

import android.view.View;

import app.dialog.ActionClickListener4;
import ixvelio.app.remove.screen.setting.SettingActivity;

/**
 * Settings' the feedback row under the name the settings screen uses; the click is handled by ActionClickListener4.
 */
public final class FeedbackClickListener implements View.OnClickListener {
    public final ActionClickListener4 listener;

    public FeedbackClickListener(SettingActivity activity, int kind) {
        this.listener = new ActionClickListener4(activity, kind);
    }

    @Override
    public final void onClick(View view) {
        this.listener.onClick(view);
    }
}
