/*
 * Card view for the add-color tile. It inflates the pick-item layout into itself, requires an
 * image_view child, and then sets the card elevation, a corner radius from margin_3 and a theme
 * touch-feedback foreground. The clickListener field only holds a value that TextAddColorItemModel
 * writes and reads; this view never applies it itself.
 */
package ixvelio.app.remove.screen.photoeditor.text.input;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.gms.internal.ads.oi0;

import compat.ResourceCompat;

import ixvelio.app.remove.R;

public final class TextAddColorView extends CardView {
    public OnClickListener clickListener;

    public TextAddColorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.editor_text_color_pick_item_view, this);

        int id = R.id.image_view;
        View v = oi0.d(R.id.image_view, this);
        // When the layout lacks image_view, construction fails with a NullPointerException naming
        // the resource, so a broken layout shows up as soon as the first tile is built.
        if (v == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(id)));
        }

        this.setCardElevation(this.getResources().getDimensionPixelSize(R.dimen.card_elevation_default));
        this.setRadius((float) this.getResources().getDimensionPixelSize(R.dimen.margin_3));
        TypedValue outValue = new TypedValue();
        // Passing true resolves references, so outValue.resourceId names the theme's
        // selectableItemBackground drawable used as the foreground below.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);

        int resourceId = outValue.resourceId;
        Object sharedState = ResourceCompat.sharedState;
        this.setForeground(ResourceCompat.Drawables.get(context, resourceId));
    }

    public final OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
