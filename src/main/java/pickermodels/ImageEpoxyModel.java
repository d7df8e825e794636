/*
 * Binds one picker image: Glide loads imageUri centre-cropped into the cell and the click listener
 * goes on the whole item. unbind clears the Glide request as well as the listener, so a recycled
 * cell stops any load still running for the earlier image.
 */
package pickermodels;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyHolder;
import com.bumptech.glide.Glide;

import ixvelio.app.remove.R;

/**
 * One image cell of the picker: a gallery image or a sample image.
 */
public abstract class ImageEpoxyModel extends PickerEpoxyModel<ImageEpoxyModel.Holder> {
    public Uri imageUri;
    public View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.picker_item_image;
    }

    @Override
    public void bind(Holder holder) {
        Glide.with(holder.ivImage).load(imageUri).centerCrop().into(holder.ivImage);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(Holder holder) {
        Glide.with(holder.ivImage).clear(holder.ivImage);
        holder.itemView.setOnClickListener(null);
    }

    public static final class Holder extends EpoxyHolder {
        public View itemView;
        public ImageView ivImage;

        @Override
        protected void bindView(View itemView) {
            this.itemView = itemView;
            this.ivImage = itemView.findViewById(R.id.ivImage);
        }
    }
}
