/*
 * Wraps an inflated layout_removebg_compare tree, finding the original-image ImageView under its
 * FrameLayout root. There is no inflate method, so the tree comes from elsewhere, such as the
 * result layout's binding.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ixvelio.app.remove.R;

/**
 * Binding for layout_removebg_compare: the original image shown while compare is held.
 */
public final class LayoutRemovebgCompareBinding {
    private final FrameLayout rootView;

    public final ImageView imageOriginal;

    private LayoutRemovebgCompareBinding(FrameLayout rootView, ImageView imageOriginal) {
        this.rootView = rootView;
        this.imageOriginal = imageOriginal;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutRemovebgCompareBinding bind(View rootView) {
        ImageView imageOriginal = rootView.findViewById(R.id.imageOriginal);
        if (imageOriginal == null) {
            // The message turns the ID into its resource name, so the log shows which view was
            // missing.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.imageOriginal)));
        }
        return new LayoutRemovebgCompareBinding((FrameLayout) rootView, imageOriginal);
    }
}
