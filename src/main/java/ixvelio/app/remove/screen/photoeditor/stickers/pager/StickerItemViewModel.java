/*
 * Epoxy model for one sticker cell: it holds the sticker and a wrapped click listener, creates a
 * StickerItemView in code and copies both values onto it. setItem and setClickListener2 record
 * each change and return the model for chaining, and c rejects any model whose item was never set.
 * Equality and hashing look at the item, and only at whether a listener is present, not which one.
 * In b, the cell's image is loaded from its URL with Glide.
 */
package ixvelio.app.remove.screen.photoeditor.stickers.pager;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.u_2;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import di.j_2;

import java.util.BitSet;

import com.airbnb.epoxy.OnModelClickListener;

import ixvelio.app.remove.R;

public final class StickerItemViewModel extends u_2 {

    public StickerItem item;
    public final BitSet assignedFlags;
    public WrappedEpoxyModelClickListener clickListener;

    public StickerItemViewModel() {
        // Bit 0 records that setItem was called, and c checks it.
        assignedFlags = new BitSet(2);
        clickListener = null;
    }

    @Override
    public final void a(Object obj, int i) {
        StickerItemView tabViewItem = (StickerItemView) obj;
        u(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int i, Object obj) {
        StickerItemView tabViewItem = (StickerItemView) obj;
        u(i, "The model was changed during the bind call.");
        // The URL is read from the view's item, not from this model's, so the item must already be
        // on the view (f and e put it there) or getItem throws.
        ImageView imageView = tabViewItem.binding.imageView;
        RequestManager requestManager = Glide.with(imageView);
        String url = tabViewItem.getItem().url;
        ((RequestBuilder) requestManager.load(url)
                .placeholder(R.drawable.ic_image_place_holder)).into(imageView);
        // Attaches the listener stored on the view, which f or e copied from this model.
        tabViewItem.setOnClickListener(tabViewItem.clickListener);
    }

    @Override
    public final void c(EpoxyController stickerTabViewModel) {
        super.c(stickerTabViewModel);
        d(stickerTabViewModel);
        // A model built without setItem fails here, rather than later when its view is filled.
        if (!assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final void e(EpoxyModel stickerTabViewModel, Object obj) {
        StickerItemView tabViewItem = (StickerItemView) obj;
        if (stickerTabViewModel instanceof StickerItemViewModel) {
            StickerItemViewModel models = (StickerItemViewModel) stickerTabViewModel;

            // The listener is copied again only when one model has a listener and the other has
            // none, so two different non-null listeners leave the view's listener unchanged.
            if ((this.clickListener == null) != (models.clickListener == null)) {
                tabViewItem.setClickListener(this.clickListener);
            }
            StickerItem item = this.item;
            StickerItem other = models.item;
            // Whether the item changed is decided by StickerItem.equals, which compares URLs only.
            if (item != null) {
                if (!item.equals(other)) {
                    tabViewItem.setItem(this.item);
                    return;
                }
                return;
            }
            if (other != null) {
                tabViewItem.setItem(this.item);
                return;
            }
            return;
        }
        // When the previous model is of another type, both values are copied without any
        // comparison.
        tabViewItem.setClickListener(this.clickListener);
        tabViewItem.setItem(this.item);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StickerItemViewModel)) {
            return false;
        }
        if (super.equals(obj)) {
            StickerItemViewModel models = (StickerItemViewModel) obj;
            StickerItem item = this.item;
            StickerItem other = models.item;
            // Listeners count as equal whenever both are set or both are null, which matches
            // hashCode.
            return (item != null ? item.equals(other) : other == null)
                   && ((clickListener == null) == (models.clickListener == null));
        }

        return false;
    }

    @Override
    public final void f(Object obj) {
        StickerItemView tabViewItem = (StickerItemView) obj;
        tabViewItem.setClickListener(this.clickListener);
        tabViewItem.setItem(this.item);
    }

    @Override
    public final View h(ViewGroup parent) {
        StickerItemView tabViewItem = new StickerItemView(parent.getContext());
        ViewGroup.MarginLayoutParams
                param = new ViewGroup.MarginLayoutParams(-1, -2);
        tabViewItem.setLayoutParams(param);
        return tabViewItem;
    }

    @Override
    public final int hashCode() {
        int hashcode = j_2.a(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        StickerItem item = this.item;
        if (item != null) {
            hashcode += item.hashCode();
        }

        // Example: with a null item, the running value is multiplied by 31, then 1 is added if a
        // listener is set and 0 if not.
        hashcode = hashcode * 31;
        return (hashcode + (clickListener == null ? 0 : 1));
    }

    @Override
    public final int i() {
        // Views come from h, so there is no layout id to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int j(int i) {
        return i;
    }

    @Override
    public final int k() {
        return 0;
    }

    @Override
    public final EpoxyModel l(long j) {
        super.l(j);
        return this;
    }

    @Override
    public final void t(Object obj) {
        StickerItemView tabViewItem = (StickerItemView) obj;
        tabViewItem.setClickListener(null);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("StickerItemViewModel_{item_StickerItem=");
        sb.append(item);
        sb.append(", clickListener_OnClickListener=");
        sb.append(clickListener);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    /**
     * q runs before the field changes, in both setters.
     */
    public final StickerItemViewModel setClickListener2(OnModelClickListener listener) {
        q();
        clickListener = new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    public final StickerItemViewModel setItem(StickerItem stickerItem) {
        assignedFlags.set(0);
        q();
        item = stickerItem;
        return this;
    }
}
