/*
 * Exposes the share dialog's root, close button, exit control and share control. inflate builds
 * the tree and forwards it to bind, and bind works on any tree built from this layout. Eight ids
 * are verified in a fixed order before the binding is created, but only three of those views are
 * kept, so the image and four text views act purely as required presence checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding for layout dialog_share.xml, written in the shape of the generated code. */
public final class DialogShareBinding implements ViewBinding {
    /**
     * bind obtains this by casting rootView, so the layout root must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Here btnClose is an ImageButton, and the cast in bind enforces that type on the element with
     * this id.
     */
    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final LinearLayout btnExit;

    @NonNull
    public final LinearLayout btnShare;

    /**
     * Stores the four references as given. Only bind ensures they were found.
     */
    public DialogShareBinding(@NonNull ConstraintLayout root, @NonNull ImageButton btnClose, @NonNull LinearLayout btnExit, @NonNull LinearLayout btnShare) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnExit = btnExit;
        this.btnShare = btnShare;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attachment happens through addView, which needs parent to
        // be non-null. Passing parent still lets the inflater generate layout params for the root.
        View root = inflater.inflate(R.layout.dialog_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareBinding bind(@NonNull View rootView) {
        int id = 0;
        // Each lookup records its id before searching, so a break reports exactly the first
        // missing view. Example: if the first three views are found but ivShareImage is not, id is
        // R.id.ivShareImage and no later lookup runs.
        missingId: {
            id = R.id.btnClose;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnExit;
            LinearLayout btnExit = ViewBindings.findChildViewById(rootView, id);
            if (btnExit == null) {
                break missingId;
            }

            id = R.id.btnShare;
            LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            // ivShareImage, tvCancel, tvConfirm, tvShareBody and tvShareTitle are required by bind
            // but are not exposed through fields.
            id = R.id.ivShareImage;
            ImageView ivShareImage = ViewBindings.findChildViewById(rootView, id);
            if (ivShareImage == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvShareBody;
            TextView tvShareBody = ViewBindings.findChildViewById(rootView, id);
            if (tvShareBody == null) {
                break missingId;
            }

            id = R.id.tvShareTitle;
            TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvShareTitle == null) {
                break missingId;
            }

            // Reached only when all eight checks pass. The root is cast, and three found views are
            // stored.
            return new DialogShareBinding((ConstraintLayout) rootView, btnClose, btnExit, btnShare);
        }
        // Converts the int id of the missing view into its resource name so the exception message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
