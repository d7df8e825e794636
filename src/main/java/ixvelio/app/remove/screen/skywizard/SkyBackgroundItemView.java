/*
 * A card cell for one sky background. The constructor inflates its layout into the card, collects
 * the five child views into a binding, and sets elevation and corner radius. The setters only
 * store state (background, selection, loading, click listener). Nothing reaches the screen until
 * bindViews copies that state into the child views, so callers set everything first and then call
 * bindViews, as the Epoxy model does after binding. The spin animation for the loading indicator
 * is held in a Lazy.
 */
package ixvelio.app.remove.screen.skywizard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.internal.ads.oi0;
import com.google.android.material.imageview.ShapeableImageView;

import databinding.SkyBackgroundItemViewBinding;

import coil.ImageLoader;
import coil.Coil;
import coil.request.ImageRequest;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.data.PhotoBackground;

public final class SkyBackgroundItemView extends CardView {
    public final SkyBackgroundItemViewBinding binding;
    /**
     * Drives the title's selected state and the selected_view visibility, and together with
     * loading it decides the filter overlay.
     */
    public boolean itemSelected;
    public PhotoBackground photoBackground;
    /**
     * When true, the spinner shows and runs, and the filter overlay is hidden even on a selected
     * item.
     */
    public boolean loading;
    public final Lazy loadingAnimation;
    /**
     * Only stored here; bindViews is what attaches it to the card.
     */
    public OnClickListener clickListener;

    public SkyBackgroundItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // With this card as the root, the two-argument inflate attaches the layout's views
        // directly to it, so the lookups below search within this view.
        LayoutInflater.from(context).inflate(R.layout.sky_background_item_view, this);
        // missingId follows each lookup, so the exception below names the first child that is
        // absent.
        int missingId = R.id.filter;
        ImageView imageView = (ImageView) oi0.d(R.id.filter, this);
        if (imageView != null) {
            missingId = R.id.image_view;
            ShapeableImageView shapeableImageView = (ShapeableImageView) oi0.d(R.id.image_view, this);
            if (shapeableImageView != null) {
                missingId = R.id.loading;
                ImageView imageView2 = (ImageView) oi0.d(R.id.loading, this);
                if (imageView2 != null) {
                    missingId = R.id.selected_view;
                    View selectedView = oi0.d(R.id.selected_view, this);
                    if (selectedView != null) {
                        missingId = R.id.title;
                        TextView textView = (TextView) oi0.d(R.id.title, this);
                        if (textView != null) {
                            this.binding = new SkyBackgroundItemViewBinding(this, imageView, shapeableImageView, imageView2, selectedView, textView);
                            // getLoadingAnimation casts this Lazy's value to RotateAnimation, so
                            // the supplier must return one.
                            this.loadingAnimation = oi0.g(
                                    LoadingAnimationInitializer.INSTANCE);
                            setCardElevation(getResources().getDimensionPixelSize(R.dimen.elevation_banner));
                            setRadius(getResources().getDimensionPixelSize(R.dimen.radius_6dp));
                            return;
                        }
                    }
                }
            }
        }
        // Example: if the loading lookup returns null, missingId is R.id.loading, and the message
        // ends with its full resource name.
        String message = "Missing required view with ID: ";
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException(message.concat(resourceName));
    }

    private final RotateAnimation getLoadingAnimation() {
        return (RotateAnimation) this.loadingAnimation.getValue();
    }

    /**
     * Applies the stored state. getPhotoBackground throws when setPhotoBackground was never
     * called, so the background must be set before this runs.
     */
    public final void bindViews() {
        SkyBackgroundItemViewBinding binding = this.binding;
        ShapeableImageView imageView = binding.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.imageView");
        String thumbnailUrl = getPhotoBackground().getThumbnailUrl();

        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext());
        requestBuilder.data(thumbnailUrl);
        requestBuilder.target(imageView);
        // The thumbnail loads asynchronously, while the title and state views below update at
        // once.
        imageLoader.enqueue(requestBuilder.build());
        String name = getPhotoBackground().getName();
        TextView titleTv = binding.title;
        titleTv.setText(name);
        titleTv.setSelected(this.itemSelected);
        View selectedView = binding.selectedView;
        Intrinsics.checkNotNullExpressionValue(selectedView, "binding.selectedView");
        selectedView.setVisibility(this.itemSelected ? 0 : 8);

        View filter = binding.filter;
        Intrinsics.checkNotNullExpressionValue(filter, "binding.filter");
        // Selected and not loading shows the filter. Selected and loading shows the spinner
        // instead. An unselected item shows neither the filter nor selected_view.
        filter.setVisibility(this.itemSelected && !this.loading ? 0 : 8);

        View loadingView = binding.loading;
        Intrinsics.checkNotNullExpressionValue(loadingView, "binding.loading");
        loadingView.setVisibility(this.loading ? 0 : 8);
        // The animation runs only while loading and is cleared otherwise, so a reused cell stops
        // spinning once its loading flag turns false.
        if (this.loading) {
            loadingView.startAnimation(getLoadingAnimation());
        } else {
            loadingView.clearAnimation();
        }
        // A null stored listener removes the card's click handler.
        setOnClickListener(this.clickListener);
    }

    public final OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException when no background was set. The throw
     * null after that call is never reached, because that call always throws.
     */
    public final PhotoBackground getPhotoBackground() {
        PhotoBackground photoBackground = this.photoBackground;
        if (photoBackground != null) {
            return photoBackground;
        }
        Intrinsics.throwUninitializedPropertyAccessException("photoBackground");
        throw null;
    }

    public final void setClickListener(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final void setPhotoBackground(PhotoBackground photoBackground) {
        Intrinsics.checkNotNullParameter(photoBackground, "<set-?>");
        this.photoBackground = photoBackground;
    }
}
