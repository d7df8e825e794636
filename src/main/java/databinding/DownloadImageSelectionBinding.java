/*
 * Gives typed access to the quality-selection download dialog: the root, three dividers, the close
 * button, the pro badge, two quality labels, the sale label and the three quality option
 * containers. inflate builds the tree and passes it to bind, and bind can be used on an existing
 * tree. bind verifies nineteen ids in a fixed order and throws on the first missing one. It keeps
 * eleven of them plus the root, so the remaining icons and description texts are required but not
 * exposed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding for layout download_image_selection_dialog.xml, written in the shape of the generated code. */
public final class DownloadImageSelectionBinding implements ViewBinding {
    /**
     * bind fills this by casting rootView, so the layout root must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * The three dividers are typed as plain View, so any view class carrying these ids passes the
     * cast in bind.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final ImageButton ibClose;

    /**
     * Kept on this binding, whereas other bindings that look up an id of the same name only check
     * it.
     */
    @NonNull
    public final ImageView ivProBadge;

    @NonNull
    public final TextView textBestQuality;

    @NonNull
    public final TextView textHighQuality;

    @NonNull
    public final TextView tvSale;

    /**
     * vBestQuality, vHighQuality and vStandardQuality are the three option containers. bind
     * requires all three, so a layout that drops one cannot be bound.
     */
    @NonNull
    public final ConstraintLayout vBestQuality;

    @NonNull
    public final ConstraintLayout vHighQuality;

    @NonNull
    public final ConstraintLayout vStandardQuality;

    /**
     * Stores twelve references without validation. Only bind guarantees each was found.
     */
    public DownloadImageSelectionBinding(@NonNull ConstraintLayout root, @NonNull View divider, @NonNull View divider2, @NonNull View divider3, @NonNull ImageButton ibClose, @NonNull ImageView ivProBadge, @NonNull TextView textBestQuality, @NonNull TextView textHighQuality, @NonNull TextView tvSale, @NonNull ConstraintLayout vBestQuality, @NonNull ConstraintLayout vHighQuality, @NonNull ConstraintLayout vStandardQuality) {
        this.root = root;
        this.divider = divider;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.ibClose = ibClose;
        this.ivProBadge = ivProBadge;
        this.textBestQuality = textBestQuality;
        this.textHighQuality = textHighQuality;
        this.tvSale = tvSale;
        this.vBestQuality = vBestQuality;
        this.vHighQuality = vHighQuality;
        this.vStandardQuality = vStandardQuality;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DownloadImageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadImageSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view; addView does so only when asked, and then parent
        // must be non-null. Passing parent still provides matching layout params.
        View root = inflater.inflate(R.layout.download_image_selection_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadImageSelectionBinding bind(@NonNull View rootView) {
        int id = 0;
        // Every lookup records its id first, so a null result and break leave id naming the
        // missing view. Example: if the first eight views exist and textActionStandard is missing,
        // the ninth check breaks with id equal to R.id.textActionStandard, and the ten later
        // checks never run.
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

            id = R.id.divider3;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            id = R.id.ibClose;
            ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
            if (ibClose == null) {
                break missingId;
            }

            // ivBestIcon, ivIcon and ivIconStandard are checked for presence only, like
            // textActionStandard, the three description texts and tvSelectQuality further down.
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

            id = R.id.ivIconStandard;
            ImageView ivIconStandard = ViewBindings.findChildViewById(rootView, id);
            if (ivIconStandard == null) {
                break missingId;
            }

            id = R.id.ivProBadge;
            ImageView ivProBadge = ViewBindings.findChildViewById(rootView, id);
            if (ivProBadge == null) {
                break missingId;
            }

            id = R.id.textActionStandard;
            TextView textActionStandard = ViewBindings.findChildViewById(rootView, id);
            if (textActionStandard == null) {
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

            id = R.id.textDescriptionHigh;
            TextView textDescriptionHigh = ViewBindings.findChildViewById(rootView, id);
            if (textDescriptionHigh == null) {
                break missingId;
            }

            id = R.id.textDescriptionStandard;
            TextView textDescriptionStandard = ViewBindings.findChildViewById(rootView, id);
            if (textDescriptionStandard == null) {
                break missingId;
            }

            id = R.id.textHighQuality;
            TextView textHighQuality = ViewBindings.findChildViewById(rootView, id);
            if (textHighQuality == null) {
                break missingId;
            }

            id = R.id.tvSale;
            TextView tvSale = ViewBindings.findChildViewById(rootView, id);
            if (tvSale == null) {
                break missingId;
            }

            id = R.id.tvSelectQuality;
            TextView tvSelectQuality = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectQuality == null) {
                break missingId;
            }

            id = R.id.vBestQuality;
            ConstraintLayout vBestQuality = ViewBindings.findChildViewById(rootView, id);
            if (vBestQuality == null) {
                break missingId;
            }

            id = R.id.vHighQuality;
            ConstraintLayout vHighQuality = ViewBindings.findChildViewById(rootView, id);
            if (vHighQuality == null) {
                break missingId;
            }

            id = R.id.vStandardQuality;
            ConstraintLayout vStandardQuality = ViewBindings.findChildViewById(rootView, id);
            if (vStandardQuality == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeed. The cast root and the eleven kept
            // views go to the constructor in its parameter order.
            return new DownloadImageSelectionBinding((ConstraintLayout) rootView, divider, divider2, divider3, ibClose, ivProBadge, textBestQuality, textHighQuality, tvSale, vBestQuality, vHighQuality, vStandardQuality);
        }
        // Reached only by a break. getResourceName turns the failing id into a readable name for
        // the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
