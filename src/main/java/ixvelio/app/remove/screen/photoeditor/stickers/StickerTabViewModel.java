/*
 * Epoxy model for a sticker tab cell. The setters record the tab, its selected state and a wrapped
 * click listener. bind pushes them into a StickerTabView built in code, and unbind clears the
 * listeners before the view is reused.
 */
package ixvelio.app.remove.screen.photoeditor.stickers;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.bumptech.glide.Glide;

import ixvelio.app.remove.R;

/**
 * Epoxy model for one tab of the sticker strip: the tab's icon, with the indicator under the
 * selected tab.
 */
public final class StickerTabViewModel extends EpoxyModel<StickerTabView> {
    private StickerTab item;
    private boolean itemSelected;
    private View.OnClickListener clickListener;

    public final StickerTabViewModel setItem(StickerTab item) {
        // Each setter calls onMutation first, which lets Epoxy reject changes made after the model
        // has been added to a controller.
        onMutation();
        this.item = item;
        return this;
    }

    public final StickerTabViewModel setItemSelected(boolean itemSelected) {
        onMutation();
        this.itemSelected = itemSelected;
        return this;
    }

    public final StickerTabViewModel setClickListener(OnModelClickListener<StickerTabViewModel, StickerTabView> listener) {
        onMutation();
        // The wrapper passes the model and its view to the listener on a click; null removes the
        // listener.
        this.clickListener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // buildView creates the view in code, so this layout is not inflated; Epoxy still uses the
        // id as the model's view type.
        return R.layout.editor_sticker_tab_item_view;
    }

    @Override
    public View buildView(ViewGroup parent) {
        StickerTabView view = new StickerTabView(parent.getContext(), null);
        // The cell is a fixed 56dp wide, which is 168 px at density 3, and takes the strip's full
        // height.
        int width = (int) (56 * parent.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public void bind(StickerTabView view) {
        view.setItem(item);
        view.setItemSelected(itemSelected);
        view.setClickListener(clickListener);
        // A non-zero resId is set directly; otherwise the icon loads from iconUrl, with a
        // placeholder until it arrives. item must be set before bind runs.
        if (item.resId != 0) {
            view.binding.imageView.setImageResource(item.resId);
        } else {
            Glide.with(view).load(item.iconUrl).placeholder(R.drawable.ic_image_place_holder).into(view.binding.imageView);
        }
        view.binding.indicator.setVisibility(itemSelected ? View.VISIBLE : View.INVISIBLE);
        view.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(StickerTabView view) {
        view.setOnClickListener(null);
        view.setClickListener(null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StickerTabViewModel) || !super.equals(o)) {
            return false;
        }
        StickerTabViewModel that = (StickerTabViewModel) o;
        // Listeners count only by whether they are present. A model with a new listener instance
        // but the same tab and selection equals the old one, so Epoxy need not rebind it.
        return itemSelected == that.itemSelected && (item == null ? that.item == null : item.equals(that.item))
                && (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (item != null ? item.hashCode() : 0);
        result = 31 * result + (itemSelected ? 1 : 0);
        return 31 * result + (clickListener != null ? 1 : 0);
    }
}
