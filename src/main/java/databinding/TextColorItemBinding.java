/*
 * Holds one text color swatch, its image and two selection background views, along with the root.
 * Nothing is looked up: the constructor stores what it is given, and getRoot returns the root
 * unchanged.
 */
package databinding;

import android.view.View;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for R.layout.editor_text_color_item_view, written like the generated code.
 */
public final class TextColorItemBinding {
    public final View root;
    public final ShapeableImageView imageView;
    public final View selectedBg1;
    public final View selectedBg2;

    public TextColorItemBinding(View root, ShapeableImageView imageView, View selectedBg1, View selectedBg2) {
        this.root = root;
        this.imageView = imageView;
        this.selectedBg1 = selectedBg1;
        this.selectedBg2 = selectedBg2;
    }

    public View getRoot() {
        return root;
    }
}
