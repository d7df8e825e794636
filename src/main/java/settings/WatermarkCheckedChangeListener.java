package settings;

import android.widget.CompoundButton;

import ixvelio.app.remove.IxveLioApplication;

/**
 * The watermark switch of the settings screen: stores the choice in enable_watermark.
 */
public final class WatermarkCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", 0).edit()
                .putBoolean("enable_watermark", isChecked).apply();
    }
}
