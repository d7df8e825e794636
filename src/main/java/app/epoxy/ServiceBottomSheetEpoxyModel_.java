package app.epoxy;

import android.view.View;

import ixvelio.app.remove.R;

/**
 * Epoxy model of one service cell of the home tools sheet and of the all-services screen: the
 * service tile of ServiceViewModel_ in the sheet's own layout.
 */
public class ServiceBottomSheetEpoxyModel_ extends ServiceViewModel_ {

    /** id(key, id), under the name the builders call it. */
    @Override
    public ServiceBottomSheetEpoxyModel_ n(CharSequence key, CharSequence id) {
        super.n(key, id);
        return this;
    }

    @Override
    public int i() {
        return R.layout.item_service_bottom_sheet;
    }
}
