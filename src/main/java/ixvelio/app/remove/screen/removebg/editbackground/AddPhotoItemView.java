/*
 * A card that inflates add_photo_item_view into itself and takes its elevation and corner radius
 * from the card_elevation_default and margin_3 dimension resources. The listener set through
 * setClickListener is kept in a field and also installed as the card's own click listener, so the
 * getter returns the listener that was last set.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import ixvelio.app.remove.R;

/**
 * Tile that opens the photo picker for an uploaded background. The model hands it the click listener when it binds.
 */
public final class AddPhotoItemView extends CardView {

    public View.OnClickListener clickListener;

    public AddPhotoItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.add_photo_item_view, this);
        setCardElevation(getResources().getDimensionPixelSize(R.dimen.card_elevation_default));
        setRadius(getResources().getDimensionPixelSize(R.dimen.margin_3));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        // The field and the view's real listener are set together so they stay the same; passing
        // null stores null and hands null to setOnClickListener.
        this.clickListener = onClickListener;
        setOnClickListener(onClickListener);
    }
}
