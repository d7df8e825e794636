/*
 * Holds the views of one row in the object list. The constructor takes them already found and
 * stores them, and getRoot gives back the row's root; the class does no inflation or lookup
 * itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

// View binding for res/layout/object_item_list.xml, written like the generated code
public final class ObjectItemBinding {
    /**
     * Private; it is read only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgCheck;

    @NonNull
    public final ImageView imgThum;

    @NonNull
    public final TextView tvRate;

    @NonNull
    public final TextView tvRemoved;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vDim;

    /**
     * A separate ConstraintLayout parameter. Nothing here ties it to rootView, so whether both are
     * the same view is up to the caller.
     */
    @NonNull
    public final ConstraintLayout removeobjObjectItemRoot;

    public ObjectItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCheck, @NonNull ImageView imgThum, @NonNull TextView tvRate, @NonNull TextView tvRemoved, @NonNull TextView tvTitle, @NonNull View vDim, @NonNull ConstraintLayout removeobjObjectItemRoot) {
        this.rootView = rootView;
        this.imgCheck = imgCheck;
        this.imgThum = imgThum;
        this.tvRate = tvRate;
        this.tvRemoved = tvRemoved;
        this.tvTitle = tvTitle;
        this.vDim = vDim;
        this.removeobjObjectItemRoot = removeobjObjectItemRoot;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
