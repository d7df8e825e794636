package app.dialog;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import analytics.Analytics;
import app.remove.editor.ImageQuality;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * High row of the quality sheet: logs the tap, then saves in high quality through onCloseListener
 * when HIGH was passed to the dialog. A row that was not passed ignores the tap.
 */
public final class HighQualityClickListener implements View.OnClickListener {
    public final ImageQualityDialog dialog;
    public final List<ImageQuality> allowed;

    public HighQualityClickListener(ImageQualityDialog dialog, List<ImageQuality> allowed) {
        this.dialog = dialog;
        this.allowed = allowed;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("session_id", (String) this.dialog.sessionId$delegate.getValue());
        bundle.putString("tier", "high");
        bundle.putString("service_mode", "remove_object");
        Analytics.getInstance().logEvent("POPUP_SELECT_TIER_TAP", bundle);
        if (!this.allowed.contains(ImageQuality.HIGH)) {
            return;
        }
        Function0<Unit> onClose = this.dialog.onCloseListener;
        if (onClose != null) {
            onClose.invoke();
        }
        this.dialog.dismiss();
    }
}
