/*
 * Exposes the enhance announcement dialog's root, close button and primary button, after
 * confirming that the dialog's image and message views also exist. inflate creates the view tree
 * and forwards it to bind, and bind can also be called on a tree created elsewhere. bind looks up
 * seven ids, but the binding keeps only the root and two of the views it finds, so the other five
 * serve purely as presence checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding for layout enhance_image_announcement_dialog.xml, written in the shape of the generated code. */
public final class DialogEnhanceAnnouncementBinding implements ViewBinding {
    /**
     * bind produces this by casting rootView, so the layout root must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageButton ibClose;

    @NonNull
    public final AppCompatButton vPrimary;

    public DialogEnhanceAnnouncementBinding(@NonNull ConstraintLayout root, @NonNull ImageButton ibClose, @NonNull AppCompatButton vPrimary) {
        this.root = root;
        this.ibClose = ibClose;
        this.vPrimary = vPrimary;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogEnhanceAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEnhanceAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and then attached by hand only when requested. Parent is
        // still passed so the inflater can create matching layout params, and it must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.enhance_image_announcement_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEnhanceAnnouncementBinding bind(@NonNull View rootView) {
        int id = 0;
        // The seven ids are checked in this order, and the first one missing is the one reported.
        // ivAfter, ivBefore, ivThumb, layoutImage and tvMessage are looked up only to confirm they
        // exist, so removing any of them from the layout still makes bind throw, even though no
        // field refers to them.
        missingId: {
            id = R.id.ibClose;
            ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
            if (ibClose == null) {
                break missingId;
            }

            id = R.id.ivAfter;
            ImageView ivAfter = ViewBindings.findChildViewById(rootView, id);
            if (ivAfter == null) {
                break missingId;
            }

            id = R.id.ivBefore;
            ImageView ivBefore = ViewBindings.findChildViewById(rootView, id);
            if (ivBefore == null) {
                break missingId;
            }

            id = R.id.ivThumb;
            ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.layoutImage;
            LinearLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
            if (layoutImage == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.vPrimary;
            // The generic lookup's result is cast to AppCompatButton on assignment, so a view with
            // this id of a different type fails with ClassCastException rather than returning
            // null.
            AppCompatButton vPrimary = ViewBindings.findChildViewById(rootView, id);
            if (vPrimary == null) {
                break missingId;
            }

            return new DialogEnhanceAnnouncementBinding((ConstraintLayout) rootView, ibClose, vPrimary);
        }
        // Reached only when a lookup breaks out of the block. id holds the id that was being
        // searched for at that moment, never the initial 0, because the first statement in the
        // block overwrites it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
