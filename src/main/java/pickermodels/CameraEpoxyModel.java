/*
 * Binds the camera tile, whose only state is its click listener: bind puts it on the whole cell
 * and unbind takes it off, so a recycled tile keeps no earlier listener.
 */
package pickermodels;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;

import ixvelio.app.remove.R;

/**
 * The camera tile at the head of the gallery images.
 */
public abstract class CameraEpoxyModel extends PickerEpoxyModel<CameraEpoxyModel.Holder> {
    public View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.picker_item_camera;
    }

    @Override
    public void bind(Holder holder) {
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(Holder holder) {
        holder.itemView.setOnClickListener(null);
    }

    public static final class Holder extends EpoxyHolder {
        public View itemView;

        @Override
        protected void bindView(View itemView) {
            this.itemView = itemView;
        }
    }
}
