package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import java.util.List;

import analytics.Analytics;
import app.remove.editor.ImageQuality;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Best row of the quality sheet: logs the tap, then hands the shown dialog to onSelectedListener
 * when BEST was passed to the dialog; the listener closes it or opens the plans. A row that was not
 * passed ignores the tap.
 */
public final class BestQualityClickListener implements View.OnClickListener {
    public final ImageQualityDialog dialog;
    public final int kind;
    public final List<ImageQuality> allowed;

    public BestQualityClickListener(ImageQualityDialog dialog, int kind, List<ImageQuality> allowed) {
        this.dialog = dialog;
        this.kind = kind;
        this.allowed = allowed;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("session_id", (String) this.dialog.sessionId$delegate.getValue());
        bundle.putString("tier", "best");
        bundle.putString("service_mode", "remove_object");
        Analytics.getInstance().logEvent("POPUP_SELECT_TIER_TAP", bundle);
        if (!this.allowed.contains(ImageQuality.BEST)) {
            return;
        }
        Function1<? super Dialog, Unit> onSelected = this.dialog.onSelectedListener;
        Dialog shown = this.dialog.getDialog();
        if (onSelected != null && shown != null) {
            onSelected.invoke(shown);
        }
    }
}
