/*
 * Holds the root view of the minimap layout together with the card and the magnifier view inside
 * it; there is no inflate or bind, so whoever builds it must pass views already found in that
 * layout.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import ixvelio.app.remove.customview.MagnifierView;

// View binding for res/layout/minimap_view.xml, written like the generated code
public final class MiniMapBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final CardView magnifierCardView;

    @NonNull
    public final MagnifierView magnifierView;

    public MiniMapBinding(@NonNull View rootView, @NonNull CardView magnifierCardView, @NonNull MagnifierView magnifierView) {
        this.rootView = rootView;
        this.magnifierCardView = magnifierCardView;
        this.magnifierView = magnifierView;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }
}
