/*
 * Binds the empty-album placeholder; its only state is the click listener, put on the whole cell
 * in bind and removed in unbind so a recycled cell does not call an old handler.
 */
package pickermodels;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;

import ixvelio.app.remove.R;

/**
 * Placeholder shown when the album has no images; it asks for a photo from the camera.
 */
public abstract class EmptyImageEpoxyModel extends PickerEpoxyModel<EmptyImageEpoxyModel.Holder> {
    /**
     * Null leaves the placeholder with no click handler.
     */
    public View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.picker_item_empty;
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
