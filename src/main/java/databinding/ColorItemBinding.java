/*
 * Holds the views of one colour item: a root, a ShapeableImageView and two selection-background
 * views. The class has no inflate or bind, so the caller must find these views and pass them in.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import com.google.android.material.imageview.ShapeableImageView;

// View binding for res/layout/snap_edit_color_item_view.xml, written like the generated code
public final class ColorItemBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ShapeableImageView imageView;

    // the color circle is the image view
    @NonNull
    public final ShapeableImageView colorCircle;

    @NonNull
    public final View selectedBg1;

    @NonNull
    public final View selectedBg2;

    /**
     * The single image view is stored twice, so imageView and colorCircle always refer to the same
     * object.
     */
    public ColorItemBinding(@NonNull View rootView, @NonNull ShapeableImageView imageView, @NonNull View selectedBg1, @NonNull View selectedBg2) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.colorCircle = imageView;
        this.selectedBg1 = selectedBg1;
        this.selectedBg2 = selectedBg2;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }
}
