/*
 * The card for the no-filter choice. It inflates its own layout, requires an image child and a
 * title child to exist, and styles the card with the same elevation and corner-radius dimens as
 * FilterItemView. It holds a click listener that takes effect only when FilterNoneItemViewModel.b
 * passes it to setOnClickListener.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.internal.ads.oi0;

import ixvelio.app.remove.R;

public final class FilterNoneItemView extends CardView {
    public View.OnClickListener clickListener;

    public FilterNoneItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.editor_filter_item_none_view, this);
        {
            // The image view is checked first and then the title; the exception names whichever
            // one is missing, and the views that are found are not kept.
            ImageView imageView = (ImageView) oi0.d(R.id.image_view, this);
            if (imageView != null) {
                TextView textView = (TextView) oi0.d(R.id.title, this);
                if (textView != null) {
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(
                            getResources().getResourceName(R.id.title)));
                }
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        getResources().getResourceName(R.id.image_view)));
            }
        }

        setCardElevation(getResources().getDimensionPixelSize(R.dimen.elevation_banner));
        setRadius(getResources().getDimensionPixelSize(R.dimen.radius_6dp));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
