/*
 * A card view for one color swatch: it inflates its own layout and binds an image view and two
 * selection backgrounds, and construction fails if any of the three is missing. It also stores a
 * click listener, a color string, an icon size and a selection flag for its users.
 */
package app.ui.listeners;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.gms.internal.ads.oi0;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.jvm.internal.Intrinsics;
import databinding.ColorItemBinding;

import ixvelio.app.remove.R;

public final class ColorItemView extends CardView {
    public View.OnClickListener clickListener;
    /**
     * Must be set before getColor is called.
     */
    public String color;
    public final ColorItemBinding binding;
    /**
     * Icon size in dp, 40 by default.
     */
    public float iconSizeDp = 40.0f;
    public boolean selected;

    public ColorItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.snap_edit_color_item_view, this);
        // i records the id being looked up, so the error names the first view that was missing.
        int i = R.id.image_view;
        ShapeableImageView imageView = (ShapeableImageView) oi0.d(R.id.image_view, this);
        if (imageView != null) {
            i = R.id.selected_bg1;
            View selectedBg1 = oi0.d(R.id.selected_bg1, this);
            if (selectedBg1 != null) {
                i = R.id.selected_bg2;
                View selectedBg2 = oi0.d(R.id.selected_bg2, this);
                if (selectedBg2 != null) {
                    this.binding = new ColorItemBinding(this, imageView, selectedBg1, selectedBg2);
                    // Elevation and corner radius come from dimension resources as whole pixels.
                    setCardElevation(getResources().getDimensionPixelSize(R.dimen.card_elevation_default));
                    setRadius(getResources().getDimensionPixelSize(R.dimen.margin_3));
                    return;
                }
            }
        }
        // Reached only when a lookup returns null; the message names the failing id's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final String getColor() {
        String str = this.color;
        if (str != null) {
            return str;
        }
        // Reading the color before it is set throws instead of returning null.
        Intrinsics.throwUninitializedPropertyAccessException("color");
        throw null;
    }

    public final float getIconSizeDp() {
        return this.iconSizeDp;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setColor(String str) {
        // Null is rejected, so once a color is set it stays non-null.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.color = str;
    }

    public final void setIconSizeDp(float size) {
        this.iconSizeDp = size;
    }

    public final boolean getItemSelected() {
        return this.selected;
    }

    public final void setItemSelected(boolean itemSelected) {
        this.selected = itemSelected;
    }
}
