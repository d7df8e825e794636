// Stand-in for a library's collapsing-toolbar helper (decompiled name), which moves the toolbar's
// views that don't fit into an overflow container; only the members app/callbacks reads; the
// published library never calls it here.
package toolbar;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class CollapsingToolbarHelper {

    public View rootView;
    public View leadingView;
    public ViewGroup primaryContainer;
    public ViewGroup overflowContainer;
    public View overflowButton;
    public View hintView;
    public ValueAnimator showAnimator;
    public ValueAnimator hideAnimator;

    /** The width a view takes in the row: its width and horizontal margins, 0 for none. */
    public static int widthOf(View view) {
        if (view == null) {
            return 0;
        }
        int width = view.getWidth();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            width += margins.leftMargin + margins.rightMargin;
        }
        return width;
    }
}
