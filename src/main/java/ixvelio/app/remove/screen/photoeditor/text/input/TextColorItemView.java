/*
 * Card view for one color tile. It inflates the color item layout into itself, requires the
 * image_view, selected_bg1 and selected_bg2 children, keeps them in a TextColorItemBinding, and
 * then applies the default card elevation and a radius from margin_3. The color, selection and
 * listener fields only hold values: TextColorItemModel fills them, and its b method reads them
 * back to paint the swatch.
 */
package ixvelio.app.remove.screen.photoeditor.text.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.gms.internal.ads.oi0;
import com.google.android.material.imageview.ShapeableImageView;

import databinding.TextColorItemBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;

public final class TextColorItemView extends CardView {
    public final TextColorItemBinding binding;
    public View.OnClickListener clickListener;
    public String color;
    public boolean itemSelected;

    public TextColorItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.editor_text_color_item_view, this);

        int id1 = R.id.image_view;
        ShapeableImageView imageView = (ShapeableImageView) oi0.d(R.id.image_view, this);
        // Each required child is checked in turn, and the first missing one ends construction with
        // a NullPointerException naming its resource.
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(id1)));
        }
        int id2 = R.id.selected_bg1;
        View v2 = oi0.d(R.id.selected_bg1, this);
        if (v2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(id2)));
        }
        int id3 = R.id.selected_bg2;
        View v3 = oi0.d(R.id.selected_bg2, this);
        if (v3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(id3)));
        }

        // The binding is built only after all three lookups return non-null, so none of its child
        // fields is null.
        TextColorItemBinding binding = new TextColorItemBinding(this, imageView, v2, v3);

        this.binding = binding;
        this.setCardElevation(this.getResources().getDimensionPixelSize(R.dimen.card_elevation_default));
        this.setRadius((float) this.getResources().getDimensionPixelSize(R.dimen.margin_3));
    }

    public final String getColor() {
        String string1 = this.color;
        // color stays unset until setColor runs; reading it earlier throws
        // UninitializedPropertyAccessException instead of returning null.
        if (string1 != null) {
            return string1;
        }
        Intrinsics.throwUninitializedPropertyAccessException("color");
        throw null;
    }

    public final void setColor(String string) {
        // Null is rejected, so once set, the color stays non-null.
        Intrinsics.checkNotNullParameter(string, "<set-?>");
        this.color = string;
    }

    public final void setItemSelected(boolean bl) {
        this.itemSelected = bl;
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
