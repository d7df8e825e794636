/*
 * A rounded, elevated card that inflates add_color_item_view into itself and holds a click
 * listener for AddColorItemViewModel to apply. The constructor does all setup in one pass: it
 * inflates, requires the image view, then sets elevation, corner radius and a themed
 * touch-feedback foreground. setClickListener only stores the listener and does not install it on
 * the view.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.gms.internal.ads.oi0;
import com.google.android.material.imageview.ShapeableImageView;

import compat.ContextCompatHelper;
import ixvelio.app.remove.R;

public final class AddColorItemView extends CardView {

    public View.OnClickListener clickListener;

    public AddColorItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.add_color_item_view, this);
        // The inflated card must contain R.id.image_view; otherwise construction fails with a
        // NullPointerException that names the resource.
        if (((ShapeableImageView) oi0.d(R.id.image_view, this)) == null) {
            String resourceName = getResources().getResourceName(R.id.image_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setCardElevation(getResources().getDimensionPixelSize(R.dimen.card_elevation_default));
        setRadius(getResources().getDimensionPixelSize(R.dimen.margin_3));
        TypedValue typedValue = new TypedValue();
        // Because resolveRefs is true, the drawable's resource ID ends up in
        // typedValue.resourceId, and that drawable becomes the foreground.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        int resourceId = typedValue.resourceId;
        Object lock = ContextCompatHelper.lock;
        setForeground(ContextCompatHelper.DrawableLoader.getDrawable(context, resourceId));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
