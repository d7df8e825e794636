package databinding;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for the PhotoItemView card: the image and the two selection overlays. The card
 * inflates the layout into itself, so the root is the card.
 */
public final class PhotoItemViewBinding {
    private final View rootView;

    public final ShapeableImageView imageView;

    public final View selectedBg1;

    public final View selectedBg2;

    public PhotoItemViewBinding(View rootView, ShapeableImageView imageView, View selectedBg1, View selectedBg2) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.selectedBg1 = selectedBg1;
        this.selectedBg2 = selectedBg2;
    }

    public View getRoot() {
        return rootView;
    }
}
