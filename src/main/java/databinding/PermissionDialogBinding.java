/*
 * Inflates or binds the permission dialog layout and exposes its root with the cancel and
 * go-to-settings buttons. inflate feeds bind, which checks four child IDs in order and throws a
 * NullPointerException naming the first that is absent. The constructor only receives views that
 * bind has already found.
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
import ixvelio.app.remove.R;

/** View binding for layout dialog_permission.xml, written in the shape of the generated code. */
public final class PermissionDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout vCancel;

    @NonNull
    public final LinearLayout vGoSetting;

    public PermissionDialogBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout vCancel, @NonNull LinearLayout vGoSetting) {
        this.root = root;
        this.vCancel = vCancel;
        this.vGoSetting = vGoSetting;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching so the view gets that parent's layout params;
        // parent must be non-null when attachToParent is true, since it is then used directly.
        View root = inflater.inflate(R.layout.dialog_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionDialogBinding bind(@NonNull View rootView) {
        int id = 0;
        missingId: {
            // The image and text looked up first are only checked for presence; they are not kept,
            // but a layout lacking either still fails binding.
            id = R.id.imgPermission;
            ImageView imgPermission = ViewBindings.findChildViewById(rootView, id);
            if (imgPermission == null) {
                break missingId;
            }

            id = R.id.tvPermission;
            TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
            if (tvPermission == null) {
                break missingId;
            }

            id = R.id.vCancel;
            LinearLayout vCancel = ViewBindings.findChildViewById(rootView, id);
            if (vCancel == null) {
                break missingId;
            }

            id = R.id.vGoSetting;
            LinearLayout vGoSetting = ViewBindings.findChildViewById(rootView, id);
            if (vGoSetting == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new PermissionDialogBinding((ConstraintLayout) rootView, vCancel, vGoSetting);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
