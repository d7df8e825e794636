/*
 * A raised card with rounded corners that inflates the photo item layout into itself and holds the
 * state for one photo background: its full URL, its thumbnail URL, its PhotoType, a selected flag
 * and a click listener. The constructor looks up the image view and the two selection backgrounds
 * in order and throws, naming the first missing id, if any lookup fails. The URL and type fields
 * act as lateinit properties, so their getters throw until a setter has run and the setters reject
 * null. The model's b reads the thumbnail URL, the selected flag and the listener back from this
 * view.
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

import databinding.PhotoItemViewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoItemView extends CardView {

    public final PhotoItemViewBinding binding;

    public String photoUrl;

    public String thumbnailUrl;

    public View.OnClickListener clickListener;

    public boolean itemSelected;

    public BackgroundType.PhotoType photoType;

    public PhotoItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.photo_item_view, this);
        // missingId is moved forward before each lookup, so the exception names the first id that
        // was not found; for example, a layout lacking only selected_bg2 produces a message naming
        // selected_bg2.
        int missingId = R.id.image_view;
        ShapeableImageView shapeableImageView = (ShapeableImageView) oi0.d(R.id.image_view, this);
        if (shapeableImageView != null) {
            missingId = R.id.selected_bg1;
            View selectedBg1 = oi0.d(R.id.selected_bg1, this);
            if (selectedBg1 != null) {
                missingId = R.id.selected_bg2;
                View selectedBg2 = oi0.d(R.id.selected_bg2, this);
                if (selectedBg2 != null) {
                    this.binding = new PhotoItemViewBinding(this, shapeableImageView, selectedBg1, selectedBg2);
                    // Uses different elevation and radius resources from the color card, converted
                    // to whole pixels.
                    setCardElevation(getResources().getDimensionPixelSize(R.dimen.elevation_banner));
                    setRadius(getResources().getDimensionPixelSize(R.dimen.radius_6dp));
                    return;
                }
            }
        }
        // Reached only when one of the three required child views is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final BackgroundType.PhotoType getPhotoType() {
        BackgroundType.PhotoType photoType = this.photoType;
        if (photoType != null) {
            return photoType;
        }
        // Reading the type before setPhotoType has run throws here instead of returning null.
        Intrinsics.throwUninitializedPropertyAccessException("photoType");
        throw null;
    }

    public final String getPhotoUrl() {
        String str = this.photoUrl;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("photoUrl");
        throw null;
    }

    public final String getThumbnailUrl() {
        String str = this.thumbnailUrl;
        if (str != null) {
            return str;
        }
        // The model's b calls this getter, so it throws if the thumbnail URL was not set on the
        // view beforehand.
        Intrinsics.throwUninitializedPropertyAccessException("thumbnailUrl");
        throw null;
    }

    /**
     * Null is accepted and simply stored; no handler is installed here.
     */
    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    /**
     * Only records the flag; the selection backgrounds change when the model's b reads it.
     */
    public final void setItemSelected(boolean selected) {
        this.itemSelected = selected;
    }

    public final void setPhotoType(BackgroundType.PhotoType photoType) {
        Intrinsics.checkNotNullParameter(photoType, "<set-?>");
        this.photoType = photoType;
    }

    public final void setPhotoUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.photoUrl = str;
    }

    public final void setThumbnailUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.thumbnailUrl = str;
    }
}
