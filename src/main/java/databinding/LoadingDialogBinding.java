/*
 * Inflates or binds the loading dialog layout and holds its root ConstraintLayout with the message
 * text and the spinner image. inflate runs the inflater and hands the result to bind. bind looks
 * up each required child by ID and throws a NullPointerException naming the first one it can't
 * find, so the constructor is reached only with a complete set of views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding for layout loading_dialog.xml, written in the shape of the generated code. */
public final class LoadingDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView vContent;

    @NonNull
    public final ImageView vSpinner;

    public LoadingDialogBinding(@NonNull ConstraintLayout root, @NonNull TextView vContent, @NonNull ImageView vSpinner) {
        this.root = root;
        this.vContent = vContent;
        this.vSpinner = vSpinner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the parent supply layout params; the
        // view is then attached by hand, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.loading_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingDialogBinding bind(@NonNull View rootView) {
        int id = 0;
        // A successful lookup returns from inside this block, so falling out of it means id holds
        // the missing view, e.g. a null vSpinner leaves id at R.id.vSpinner.
        missingId: {
            id = R.id.vContent;
            TextView vContent = ViewBindings.findChildViewById(rootView, id);
            if (vContent == null) {
                break missingId;
            }

            id = R.id.vSpinner;
            ImageView vSpinner = ViewBindings.findChildViewById(rootView, id);
            if (vSpinner == null) {
                break missingId;
            }

            return new LoadingDialogBinding((ConstraintLayout) rootView, vContent, vSpinner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
