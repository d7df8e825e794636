/*
 * Bundles the views of one sky background item: the picture, a filter overlay, a loading
 * indicator, a selection marker and a title, so item code can reach them directly. It only stores
 * what its constructor receives and looks nothing up itself.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for sky_background_item_view, which the sky card inflates into itself.
 */
public final class SkyBackgroundItemViewBinding {
    private final View rootView;

    public final ImageView filter;

    public final ShapeableImageView imageView;

    public final ImageView loading;

    public final View selectedView;

    public final TextView title;

    public SkyBackgroundItemViewBinding(View rootView, ImageView filter, ShapeableImageView imageView,
            ImageView loading, View selectedView, TextView title) {
        this.rootView = rootView;
        this.filter = filter;
        this.imageView = imageView;
        this.loading = loading;
        this.selectedView = selectedView;
        this.title = title;
    }

    public View getRoot() {
        return rootView;
    }
}
