/*
 * Gives callers typed references to the confirm dialog's title, content, cancel and confirm views,
 * so they avoid repeated lookups. A caller either calls inflate, which builds the view tree and
 * passes it to bind, or calls bind on a tree it already has. bind checks six ids in a fixed order
 * and creates the binding only when every one is found. Each field is final and is set once by the
 * constructor, so a binding always reflects the tree it was made from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding for layout dialog_confirm.xml, written in the shape of the generated code. */
public final class DialogConfirmBinding implements ViewBinding {
    /**
     * The top-level view of the layout. bind obtains it by casting rootView, so the layout's root
     * must be a LinearLayout or bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final LinearLayout vCancel;

    @NonNull
    public final LinearLayout vConfirm;

    /**
     * Stores the views exactly as given and checks none of them. Only bind guarantees that each
     * view was actually found first.
     */
    public DialogConfirmBinding(@NonNull LinearLayout root, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull LinearLayout vCancel, @NonNull LinearLayout vConfirm) {
        this.root = root;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.vCancel = vCancel;
        this.vConfirm = vConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the explicit addView below attaches
        // instead; passing parent still lets the inflater build layout params from it. With
        // attachToParent true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfirmBinding bind(@NonNull View rootView) {
        int id = 0;
        // Each step stores the id before its lookup. When a lookup returns null and breaks out of
        // the block, id therefore still names the missing view. Example: if tvCancel, tvConfirm
        // and tvContent are found but tvTitle is not, the break leaves id equal to R.id.tvTitle.
        missingId: {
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

            id = R.id.vCancel;
            LinearLayout vCancel = ViewBindings.findChildViewById(rootView, id);
            if (vCancel == null) {
                break missingId;
            }

            id = R.id.vConfirm;
            LinearLayout vConfirm = ViewBindings.findChildViewById(rootView, id);
            if (vConfirm == null) {
                break missingId;
            }

            return new DialogConfirmBinding((LinearLayout) rootView, tvCancel, tvConfirm, tvContent, tvTitle, vCancel, vConfirm);
        }
        // Reached only through a break. getResourceName turns the stored int id into a readable
        // name, such as one ending in id/tvTitle, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
