/*
 * Holds typed references to the saved-image dialog's root, its close, home, new-image and share
 * controls, its content area, the saved image view, the services list and a status-bar spacer
 * view. inflate creates the tree and passes it to bind, and bind may also be called on an existing
 * tree. bind requires ten ids in a fixed order, keeps eight of the views it finds plus the root,
 * and throws on the first one that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.remove.R;

/** View binding for layout dialog_saved_image.xml, written in the shape of the generated code. */
public final class DialogSavedImageBinding implements ViewBinding {
    /**
     * Unlike several sibling dialogs, this layout's root is cast to LinearLayout, so its top
     * element must be one.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Typed as a plain ImageView, not an ImageButton. The lookup's result is cast to this type, so
     * the element with id btnClose must be an ImageView or a subclass of it.
     */
    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final LinearLayout btnGoHome;

    @NonNull
    public final LinearLayout btnNewImage;

    @NonNull
    public final LinearLayout btnShare;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView ivSavedImage;

    /**
     * The list that callers fill with service entries. bind only confirms the view exists and does
     * not configure it.
     */
    @NonNull
    public final EpoxyRecyclerView rvServices;

    /**
     * Typed as a bare View, so any view class may carry this id without breaking the cast in bind.
     */
    @NonNull
    public final View statusBar;

    /**
     * Plain assignment of nine references. It performs no null checks of its own, so non-null
     * values are guaranteed only on the bind path.
     */
    public DialogSavedImageBinding(@NonNull LinearLayout root, @NonNull ImageView btnClose, @NonNull LinearLayout btnGoHome, @NonNull LinearLayout btnNewImage, @NonNull LinearLayout btnShare, @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivSavedImage, @NonNull EpoxyRecyclerView rvServices, @NonNull View statusBar) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnGoHome = btnGoHome;
        this.btnNewImage = btnNewImage;
        this.btnShare = btnShare;
        this.contentLayout = contentLayout;
        this.ivSavedImage = ivSavedImage;
        this.rvServices = rvServices;
        this.statusBar = statusBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogSavedImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSavedImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated unattached, and the optional addView attaches it afterwards.
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_saved_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSavedImageBinding bind(@NonNull View rootView) {
        int id = 0;
        // Each lookup first records its id, so a null result followed by a break leaves id naming
        // the missing view. Example: with the first six views present and rvServices absent, id
        // equals R.id.rvServices when the block exits.
        missingId: {
            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnGoHome;
            LinearLayout btnGoHome = ViewBindings.findChildViewById(rootView, id);
            if (btnGoHome == null) {
                break missingId;
            }

            id = R.id.btnNewImage;
            LinearLayout btnNewImage = ViewBindings.findChildViewById(rootView, id);
            if (btnNewImage == null) {
                break missingId;
            }

            id = R.id.btnShare;
            LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.ivSavedImage;
            ImageView ivSavedImage = ViewBindings.findChildViewById(rootView, id);
            if (ivSavedImage == null) {
                break missingId;
            }

            id = R.id.rvServices;
            EpoxyRecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
            if (rvServices == null) {
                break missingId;
            }

            id = R.id.statusBar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            // tvOtherServices and tvSavedTitle are checked here but not stored. Their presence is
            // still required for bind to return.
            id = R.id.tvOtherServices;
            TextView tvOtherServices = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherServices == null) {
                break missingId;
            }

            id = R.id.tvSavedTitle;
            TextView tvSavedTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSavedTitle == null) {
                break missingId;
            }

            // The cast root and the eight kept views go to the constructor only after all ten
            // checks pass.
            return new DialogSavedImageBinding((LinearLayout) rootView, btnClose, btnGoHome, btnNewImage, btnShare, contentLayout, ivSavedImage, rvServices, statusBar);
        }
        // Reached only via break. The stored id is converted to its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
