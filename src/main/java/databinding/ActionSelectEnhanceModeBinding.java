/*
 * Binds the enhance-mode picker dialog. inflate creates the view tree from
 * R.layout.action_select_enhance_mode_dialog and passes it to bind. bind finds each required child
 * by id in a fixed order and builds the binding from the root and four of those children. Callers
 * either inflate a new tree or bind one that already exists, and both routes give the same fields.
 * If any required child is missing, the whole binding fails with a NullPointerException that names
 * that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding for layout action_select_enhance_mode_dialog.xml, written in the shape of the generated code. */
public final class ActionSelectEnhanceModeBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the view it is given to ScrollView, so the layout's root must
     * be a ScrollView or binding throws ClassCastException.
     */
    @NonNull
    public final ScrollView root;

    @NonNull
    public final ImageButton ibClose;

    @NonNull
    public final AppCompatImageView ivSelectedImage;

    @NonNull
    public final LinearLayout layoutFree;

    @NonNull
    public final ConstraintLayout layoutPro;

    public ActionSelectEnhanceModeBinding(@NonNull ScrollView root, @NonNull ImageButton ibClose, @NonNull AppCompatImageView ivSelectedImage, @NonNull LinearLayout layoutFree, @NonNull ConstraintLayout layoutPro) {
        this.root = root;
        this.ibClose = ibClose;
        this.ivSelectedImage = ivSelectedImage;
        this.layoutFree = layoutFree;
        this.layoutPro = layoutPro;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static ActionSelectEnhanceModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionSelectEnhanceModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and then added by hand, so bind receives the
        // inflated root rather than parent. When attachToParent is true, parent must not be null
        // or addView throws.
        View root = inflater.inflate(R.layout.action_select_enhance_mode_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionSelectEnhanceModeBinding bind(@NonNull View rootView) {
        // id always holds the id being searched, so when a lookup fails and breaks out, the code
        // after the block reports exactly that id.
        int id = 0;
        missingId: {
            id = R.id.ibClose;
            ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
            if (ibClose == null) {
                break missingId;
            }

            id = R.id.ivSelectedImage;
            AppCompatImageView ivSelectedImage = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectedImage == null) {
                break missingId;
            }

            id = R.id.layoutFree;
            LinearLayout layoutFree = ViewBindings.findChildViewById(rootView, id);
            if (layoutFree == null) {
                break missingId;
            }

            id = R.id.layoutPro;
            ConstraintLayout layoutPro = ViewBindings.findChildViewById(rootView, id);
            if (layoutPro == null) {
                break missingId;
            }

            // tvProSubtitle and tvProTitle must exist for binding to succeed, even though the
            // binding keeps no field for either of them.
            id = R.id.tvProSubtitle;
            TextView tvProSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProSubtitle == null) {
                break missingId;
            }

            id = R.id.tvProTitle;
            TextView tvProTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProTitle == null) {
                break missingId;
            }

            return new ActionSelectEnhanceModeBinding((ScrollView) rootView, ibClose, ivSelectedImage, layoutFree, layoutPro);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
