/*
 * Wraps layout_removebg_result by finding its included layoutCompare view and binding that
 * subtree, so imageOriginal is reached as layoutCompare.imageOriginal.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import ixvelio.app.remove.R;

/**
 * Binding for layout_removebg_result, which includes the compare layout.
 */
public final class LayoutRemovebgResultBinding {
    private final FrameLayout rootView;

    public final LayoutRemovebgCompareBinding layoutCompare;

    private LayoutRemovebgResultBinding(FrameLayout rootView, LayoutRemovebgCompareBinding layoutCompare) {
        this.rootView = rootView;
        this.layoutCompare = layoutCompare;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutRemovebgResultBinding bind(View rootView) {
        View layoutCompare = rootView.findViewById(R.id.layoutCompare);
        if (layoutCompare == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layoutCompare)));
        }
        // The included view becomes the compare binding's root, so it must be a FrameLayout
        // holding imageOriginal, or the nested bind throws.
        return new LayoutRemovebgResultBinding((FrameLayout) rootView, LayoutRemovebgCompareBinding.bind(layoutCompare));
    }
}
