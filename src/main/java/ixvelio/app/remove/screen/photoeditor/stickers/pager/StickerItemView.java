/*
 * Grid cell view for one sticker. It inflates its layout into itself, requires the image view from
 * that layout and keeps it in a binding. The sticker and the click listener are fields that
 * StickerItemViewModel fills in.
 */
package ixvelio.app.remove.screen.photoeditor.stickers.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.oi0;

import databinding.EditorStickerItemViewBinding;


import ixvelio.app.remove.R;
import kotlin.jvm.internal.Intrinsics;

public final class StickerItemView extends FrameLayout {

    public StickerItem item;
    public OnClickListener clickListener;
    public final EditorStickerItemViewBinding binding;

    public StickerItemView(Context context) {
        // The attribute set is always null here, because the only constructor takes just a
        // context.
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.editor_sticker_item_view, this);
        int i = R.id.image_view;
        ImageView imageView = (ImageView) oi0.d(i, this);
        // A missing image view fails at once, naming its resource, rather than later on first use.
        if (imageView == null) {
            String resourceName = getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        EditorStickerItemViewBinding itemBinding = new EditorStickerItemViewBinding(this, imageView);
        binding = itemBinding;
    }

    public final OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * Throws until setItem has run. StickerItemViewModel reads the URL through this getter, so the
     * item must be set before the image loads.
     */
    public final StickerItem getItem() {
        StickerItem stickerItem = this.item;
        if (stickerItem != null) {
            return stickerItem;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    public final void setClickListener(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setItem(StickerItem stickerItem) {
        Intrinsics.checkNotNullParameter(stickerItem, "<set-?>");
        this.item = stickerItem;
    }
}
