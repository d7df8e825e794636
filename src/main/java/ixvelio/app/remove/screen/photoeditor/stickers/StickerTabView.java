/*
 * Custom view for one sticker tab. It inflates its layout into itself, finds the image view and
 * the indicator, and keeps both in a binding. The tab, its selected flag and a click listener are
 * plain fields set by callers, and nothing in this class draws them onto the child views.
 */
package ixvelio.app.remove.screen.photoeditor.stickers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.oi0;

import databinding.EditorStickerTabItemViewBinding;


import ixvelio.app.remove.R;
import kotlin.jvm.internal.Intrinsics;

public final class StickerTabView extends ConstraintLayout {

    public StickerTab item;
    public boolean itemSelected;
    /**
     * This field is only stored; this class never attaches it to the view.
     */
    public OnClickListener clickListener;
    public final EditorStickerTabItemViewBinding binding;

    public StickerTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.editor_sticker_tab_item_view, this);
        int i = R.id.image_view;
        ImageView imageView = (ImageView) oi0.d(i, this);
        // The lookups run in order, so if either returns null, i still holds the id of the one
        // that failed and the exception below names that view.
        if (imageView != null) {
            i = R.id.indicator;
            View view = oi0.d(i, this);
            if (view != null) {
                EditorStickerTabItemViewBinding tabBinding = new EditorStickerTabItemViewBinding(this, imageView, view);
                binding = tabBinding;
                return;
            }
        }
        String resourceName = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * Throws if setItem has not been called yet, because the field starts as null.
     */
    public final StickerTab getItem() {
        StickerTab stickerTab = this.item;
        if (stickerTab != null) {
            return stickerTab;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    public final void setClickListener(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setItem(StickerTab stickerTab) {
        Intrinsics.checkNotNullParameter(stickerTab, "<set-?>");
        this.item = stickerTab;
    }

    public final void setItemSelected(boolean selected) {
        this.itemSelected = selected;
    }
}
