/*
 * Binds one album row from the album and clickListener fields that the generated subclass sets. A
 * null album or an album with a null name shows the all-photos string; the count shows the album's
 * imageCount. unbind removes the listener so a recycled row holds no earlier callback.
 */
package pickermodels;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;

import gallery.Album;
import ixvelio.app.remove.R;

/**
 * One row of the album list: the album name (the all-photos title for the album without a name)
 * and its image count.
 */
public abstract class AlbumEpoxyModel extends PickerEpoxyModel<AlbumEpoxyModel.Holder> {
    public Album album;
    public View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.picker_item_album;
    }

    @Override
    public void bind(Holder holder) {
        String name = album != null ? album.name : null;
        holder.tvAlbumName.setText(name != null ? name : holder.itemView.getContext().getString(R.string.image_picker_section_all_photos));
        // An empty string rather than no call, so a recycled row does not keep the previous
        // album's count.
        holder.tvAlbumCount.setText(album != null ? String.valueOf(album.imageCount) : "");
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(Holder holder) {
        holder.itemView.setOnClickListener(null);
    }

    public static final class Holder extends EpoxyHolder {
        public View itemView;
        public TextView tvAlbumName;
        public TextView tvAlbumCount;

        @Override
        protected void bindView(View itemView) {
            this.itemView = itemView;
            this.tvAlbumName = itemView.findViewById(R.id.tvAlbumName);
            this.tvAlbumCount = itemView.findViewById(R.id.tvAlbumCount);
        }
    }
}
