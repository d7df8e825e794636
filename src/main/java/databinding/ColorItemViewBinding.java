package databinding;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for the ColorItemView card: the image and the two selection overlays. The card
 * inflates the layout into itself, so the root is the card.
 */
public final class ColorItemViewBinding {
    private final View rootView;

    public final ShapeableImageView imageView;

    // the colour swatch, as ColorItemViewModel names it
    public final ShapeableImageView imgColor;

    public final View selectedBg1;

    public final View selectedBg2;

    public ColorItemViewBinding(View rootView, ShapeableImageView imageView, View selectedBg1, View selectedBg2) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.imgColor = imageView;
        this.selectedBg1 = selectedBg1;
        this.selectedBg2 = selectedBg2;
    }

    public View getRoot() {
        return rootView;
    }
}
