/*
 * Binds one face-list cell from public fields that the generated subclass sets through chained
 * setters. bind loads imagePath when it is set and face otherwise, draws or clears the selection
 * ring, shows the lock overlay for a disabled entry and attaches the click listener; unbind
 * detaches the listener again.
 */
package models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;

import ixvelio.app.remove.R;

/**
 * One entry of the enhance face list: the whole image (imagePath) or a detected face (face), with
 * its subtitle. The selected entry gets a ring; a disabled (locked) face is dimmed.
 */
public abstract class AdditionalFaceEpoxyModel extends EpoxyModelWithHolder<AdditionalFaceEpoxyModel.Holder> {
    public String face;
    public int faceId;
    public String imagePath;
    public String subtitle;
    public boolean selected;
    /**
     * Entries start enabled, so a model that never sets this shows no lock overlay.
     */
    public boolean enabled = true;
    public View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_additional_face;
    }

    @Override
    public void bind(Holder holder) {
        // imagePath wins when both are set, so the whole-image entry shows the full image even if
        // face is also filled.
        String image = imagePath != null ? imagePath : face;
        Glide.with(holder.imgFace).load(image).placeholder(R.drawable.enhance_face_placeholder).into(holder.imgFace);
        holder.tvSubtitle.setText(subtitle);
        // Resource 0 clears the background, so a recycled cell that was selected before loses its
        // ring.
        holder.frameFace.setBackgroundResource(selected ? R.drawable.enhance_face_selected_ring : 0);
        holder.vLocked.setVisibility(enabled ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(Holder holder) {
        // Detaching keeps a recycled view from calling a listener of a model it no longer shows.
        holder.itemView.setOnClickListener(null);
    }

    public static final class Holder extends EpoxyHolder {
        public View itemView;
        public View frameFace;
        public ImageView imgFace;
        public View vLocked;
        public TextView tvSubtitle;

        @Override
        protected void bindView(View itemView) {
            this.itemView = itemView;
            this.frameFace = itemView.findViewById(R.id.frameFace);
            this.imgFace = itemView.findViewById(R.id.imgFace);
            this.vLocked = itemView.findViewById(R.id.vLocked);
            this.tvSubtitle = itemView.findViewById(R.id.tvSubtitle);
        }
    }
}
