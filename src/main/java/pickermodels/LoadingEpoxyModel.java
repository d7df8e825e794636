/*
 * Placeholder cell for the picker list: it inflates picker_item_loading and binds nothing, since
 * the model carries no data of its own; its holder only keeps the row's root view.
 */
package pickermodels;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;

import ixvelio.app.remove.R;

/**
 * Stands in for a gallery image that is not loaded yet.
 */
public abstract class LoadingEpoxyModel extends PickerEpoxyModel<LoadingEpoxyModel.Holder> {

    @Override
    protected int getDefaultLayout() {
        return R.layout.picker_item_loading;
    }

    @Override
    public void bind(Holder holder) {
    }

    public static final class Holder extends EpoxyHolder {
        public View itemView;

        @Override
        protected void bindView(View itemView) {
            this.itemView = itemView;
        }
    }
}
