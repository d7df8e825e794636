/*
 * Binds the enhance download-choice dialog, exposing its root, two dividers, the sale label and
 * the free and pro option containers. inflate creates the tree and hands it to bind, and bind can
 * also be called on an existing tree. bind checks thirteen ids in a fixed order and throws on the
 * first absent one. Only five of the views it finds are kept, so the icons and description texts
 * are required but reachable only through the view tree.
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

/** View binding for layout download_enhance_image_selection_dialog.xml, written in the shape of the generated code. */
public final class DownloadEnhanceBinding implements ViewBinding {
    /**
     * bind produces this by casting rootView, so the layout's top element must be a
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Typed as a plain View, so any view class with this id satisfies bind.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View divider2;

    @NonNull
    public final TextView tvSale;

    /**
     * vFree and vPro are the two option containers. Both are required, and both are exposed so
     * callers can act on either option.
     */
    @NonNull
    public final ConstraintLayout vFree;

    @NonNull
    public final ConstraintLayout vPro;

    /**
     * Assigns six references without checks. Non-null values are guaranteed only when the binding
     * comes from bind.
     */
    public DownloadEnhanceBinding(@NonNull ConstraintLayout root, @NonNull View divider, @NonNull View divider2, @NonNull TextView tvSale, @NonNull ConstraintLayout vFree, @NonNull ConstraintLayout vPro) {
        this.root = root;
        this.divider = divider;
        this.divider2 = divider2;
        this.tvSale = tvSale;
        this.vFree = vFree;
        this.vPro = vPro;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DownloadEnhanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadEnhanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated unattached and added to parent only when attachToParent is true, in
        // which case parent must be non-null. Passing parent gives the root layout params derived
        // from it.
        View root = inflater.inflate(R.layout.download_enhance_image_selection_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadEnhanceBinding bind(@NonNull View rootView) {
        int id = 0;
        // id is updated before each lookup, so a break leaves it naming the view that was not
        // found. Example: if divider through textDescriptionBest are present but
        // textDescriptionFree is missing, id equals R.id.textDescriptionFree at the throw.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            // ivBestIcon, ivIcon, ivProBadge, textBestQuality, textDescriptionBest,
            // textDescriptionFree, textFree and tvFreeBadge are verified but not stored. Removing
            // any of them from the layout makes bind throw.
            id = R.id.ivBestIcon;
            ImageView ivBestIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivBestIcon == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ivProBadge;
            ImageView ivProBadge = ViewBindings.findChildViewById(rootView, id);
            if (ivProBadge == null) {
                break missingId;
            }

            id = R.id.textBestQuality;
            TextView textBestQuality = ViewBindings.findChildViewById(rootView, id);
            if (textBestQuality == null) {
                break missingId;
            }

            id = R.id.textDescriptionBest;
            TextView textDescriptionBest = ViewBindings.findChildViewById(rootView, id);
            if (textDescriptionBest == null) {
                break missingId;
            }

            id = R.id.textDescriptionFree;
            TextView textDescriptionFree = ViewBindings.findChildViewById(rootView, id);
            if (textDescriptionFree == null) {
                break missingId;
            }

            id = R.id.textFree;
            TextView textFree = ViewBindings.findChildViewById(rootView, id);
            if (textFree == null) {
                break missingId;
            }

            id = R.id.tvFreeBadge;
            TextView tvFreeBadge = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeBadge == null) {
                break missingId;
            }

            id = R.id.tvSale;
            TextView tvSale = ViewBindings.findChildViewById(rootView, id);
            if (tvSale == null) {
                break missingId;
            }

            id = R.id.vFree;
            ConstraintLayout vFree = ViewBindings.findChildViewById(rootView, id);
            if (vFree == null) {
                break missingId;
            }

            id = R.id.vPro;
            ConstraintLayout vPro = ViewBindings.findChildViewById(rootView, id);
            if (vPro == null) {
                break missingId;
            }

            // Runs only after all thirteen lookups succeed. The cast root and the five kept views
            // go to the constructor.
            return new DownloadEnhanceBinding((ConstraintLayout) rootView, divider, divider2, tvSale, vFree, vPro);
        }
        // Only a break reaches here, so id always holds a real view id, and getResourceName
        // converts it for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
