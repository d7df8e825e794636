/*
 * Binds the share-result screen, a LinearLayout root holding an ad container, a close button, the
 * result image, a service list, a status bar view and a divider. inflate creates the tree from
 * R.layout.activity_share_image_to_snap_edit. bind checks nine children in order and keeps six of
 * them as fields. It throws a NullPointerException naming the first id it cannot find, so every
 * field of a bound instance is filled.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.imageview.ShapeableImageView;
import ixvelio.app.remove.R;

/** View binding for layout activity_share_image_to_snap_edit.xml, written in the shape of the generated code. */
public final class ActivityShareImageToSnapEditBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Container found by the id adView. Binding only requires that it exist and be a FrameLayout.
     */
    @NonNull
    public final FrameLayout adView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final ShapeableImageView imgResult;

    /**
     * An Epoxy recycler view. Its models are not set here, so whoever holds the binding must
     * supply them.
     */
    @NonNull
    public final EpoxyRecyclerView rvServices;

    @NonNull
    public final View statusBar;

    @NonNull
    public final View viewDivider;

    public ActivityShareImageToSnapEditBinding(@NonNull LinearLayout root, @NonNull FrameLayout adView, @NonNull ImageView btnClose, @NonNull ShapeableImageView imgResult, @NonNull EpoxyRecyclerView rvServices, @NonNull View statusBar, @NonNull View viewDivider) {
        this.root = root;
        this.adView = adView;
        this.btnClose = btnClose;
        this.imgResult = imgResult;
        this.rvServices = rvServices;
        this.statusBar = statusBar;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityShareImageToSnapEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShareImageToSnapEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, then added to parent only if attachToParent is
        // true, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_share_image_to_snap_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShareImageToSnapEditBinding bind(@NonNull View rootView) {
        int id = 0;
        missingId: {
            id = R.id.adView;
            FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            // content_layout, tvSave and vBottom are required for binding to succeed, but no field
            // keeps them. The underscored ids content_layout and status_bar keep their resource
            // spelling here, while the field for status_bar is named statusBar.
            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.imgResult;
            ShapeableImageView imgResult = ViewBindings.findChildViewById(rootView, id);
            if (imgResult == null) {
                break missingId;
            }

            id = R.id.rvServices;
            EpoxyRecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
            if (rvServices == null) {
                break missingId;
            }

            id = R.id.status_bar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.tvSave;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.vBottom;
            LinearLayout vBottom = ViewBindings.findChildViewById(rootView, id);
            if (vBottom == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // Reached only after all nine lookups pass. A root that is not a LinearLayout throws
            // ClassCastException here.
            return new ActivityShareImageToSnapEditBinding((LinearLayout) rootView, adView, btnClose, imgResult, rvServices, statusBar, viewDivider);
        }
        // For example, if rvServices is absent, the break leaves id at R.id.rvServices and the
        // message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
