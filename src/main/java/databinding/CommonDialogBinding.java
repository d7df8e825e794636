/*
 * Binds the shared dialog layout: an icon, a title, a content text, and primary and secondary
 * buttons under a LinearLayout root. inflate creates the tree from R.layout.dialog_common and bind
 * fetches the five children in order. The first missing child fails binding with a
 * NullPointerException that names its id, so callers get either a complete binding or an
 * exception.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding for layout dialog_common.xml, written in the shape of the generated code. */
public final class CommonDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * The layout must declare vPrimary and vSecondary as AppCompatButton or a subclass of it.
     * Otherwise the assignment from findChildViewById throws ClassCastException.
     */
    @NonNull
    public final AppCompatButton vPrimary;

    @NonNull
    public final AppCompatButton vSecondary;

    /**
     * Takes the views directly and performs no lookup, so null checks rest with the caller.
     * Argument order matters because tvContent and tvTitle share a type, and so do the two
     * buttons.
     */
    public CommonDialogBinding(@NonNull LinearLayout root, @NonNull ImageView ivIcon, @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull AppCompatButton vPrimary, @NonNull AppCompatButton vSecondary) {
        this.root = root;
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.vPrimary = vPrimary;
        this.vSecondary = vSecondary;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added only when attachToParent is true. A null parent in that case
        // makes addView throw.
        View root = inflater.inflate(R.layout.dialog_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonDialogBinding bind(@NonNull View rootView) {
        // id is overwritten before each find, so the failure path names the lookup that broke out
        // and never 0.
        int id = 0;
        missingId: {
            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vPrimary;
            AppCompatButton vPrimary = ViewBindings.findChildViewById(rootView, id);
            if (vPrimary == null) {
                break missingId;
            }

            id = R.id.vSecondary;
            AppCompatButton vSecondary = ViewBindings.findChildViewById(rootView, id);
            if (vSecondary == null) {
                break missingId;
            }

            return new CommonDialogBinding((LinearLayout) rootView, ivIcon, tvContent, tvTitle, vPrimary, vSecondary);
        }
        // For example, if tvContent is absent, the loop-free chain stops there with id equal to
        // R.id.tvContent, and the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
