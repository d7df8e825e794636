/*
 * A raised card with rounded corners that inflates the color item layout into itself and holds the
 * state for one color entry: the color string, its ColorType, a selected flag and a click
 * listener. The constructor resolves the three child views the binding needs and throws if any of
 * them is absent. color and colorType behave like Kotlin lateinit properties: reading either one
 * before its setter has run throws, and both setters reject null.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.gms.internal.ads.oi0;
import com.google.android.material.imageview.ShapeableImageView;

import ixvelio.app.remove.R;
import kotlin.jvm.internal.Intrinsics;

public final class ColorItemView extends CardView {

    public final databinding.ColorItemViewBinding binding;

    public String color;

    public View.OnClickListener clickListener;

    public boolean itemSelected;

    public BackgroundType.ColorType colorType;

    public ColorItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.color_item_view, this);
        // missingId always names the view currently being looked up, so the exception reports the
        // first one that was not found; for example, with image_view present and selected_bg1
        // absent, the message names selected_bg1.
        int missingId = R.id.image_view;
        ShapeableImageView shapeableImageView = (ShapeableImageView) oi0.d(R.id.image_view, this);
        if (shapeableImageView != null) {
            missingId = R.id.selected_bg1;
            View selectedBg1 = oi0.d(R.id.selected_bg1, this);
            if (selectedBg1 != null) {
                missingId = R.id.selected_bg2;
                View selectedBg2 = oi0.d(R.id.selected_bg2, this);
                if (selectedBg2 != null) {
                    this.binding = new databinding.ColorItemViewBinding(this, shapeableImageView, selectedBg1, selectedBg2);
                    // Elevation and corner radius come from dimension resources, rounded to whole
                    // pixels.
                    setCardElevation(getResources().getDimensionPixelSize(R.dimen.card_elevation_default));
                    setRadius(getResources().getDimensionPixelSize(R.dimen.margin_3));
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final String getColor() {
        String str = this.color;
        if (str != null) {
            return str;
        }
        // Throws when setColor has never run; the throw null that follows only satisfies the
        // compiler.
        Intrinsics.throwUninitializedPropertyAccessException("color");
        throw null;
    }

    public final BackgroundType.ColorType getColorType() {
        BackgroundType.ColorType colorType = this.colorType;
        if (colorType != null) {
            return colorType;
        }
        Intrinsics.throwUninitializedPropertyAccessException("colorType");
        throw null;
    }

    /**
     * No null check, so a null listener is stored as it is.
     */
    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setColor(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.color = str;
    }

    public final void setColorType(BackgroundType.ColorType colorType) {
        Intrinsics.checkNotNullParameter(colorType, "<set-?>");
        this.colorType = colorType;
    }

    public final void setItemSelected(boolean selected) {
        this.itemSelected = selected;
    }
}
