/*
 * Gives callers typed access to the rating dialog's close, exit and rate controls, its five star
 * images and its animation view. inflate builds the tree and hands it to bind, and bind can also
 * bind a tree created elsewhere. bind performs thirteen lookups in a fixed order and stops at the
 * first missing one, so the reported id is always the earliest absent view in that order. The four
 * text views it checks are required but are not kept on the binding.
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
import com.airbnb.lottie.LottieAnimationView;
import ixvelio.app.remove.R;

/** View binding for layout dialog_rating.xml, written in the shape of the generated code. */
public final class DialogRatingBinding implements ViewBinding {
    /**
     * bind fills this by casting rootView, so the layout root must be a ConstraintLayout or bind
     * throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final LinearLayout btnExit;

    @NonNull
    public final LinearLayout btnRate;

    /**
     * Each of the five stars is a separate ImageView found by its own id. Nothing in the binding
     * groups them, so callers that treat them as a sequence must index them themselves.
     */
    @NonNull
    public final ImageView btnStar1;

    @NonNull
    public final ImageView btnStar2;

    @NonNull
    public final ImageView btnStar3;

    @NonNull
    public final ImageView btnStar4;

    @NonNull
    public final ImageView btnStar5;

    /**
     * Required like every other view. A missing animation view makes bind throw instead of leaving
     * this field null.
     */
    @NonNull
    public final LottieAnimationView lottieStar;

    /**
     * Assigns the ten references without validation. Each is guaranteed non-null only when the
     * binding comes from bind.
     */
    public DialogRatingBinding(@NonNull ConstraintLayout root, @NonNull ImageButton btnClose, @NonNull LinearLayout btnExit, @NonNull LinearLayout btnRate, @NonNull ImageView btnStar1, @NonNull ImageView btnStar2, @NonNull ImageView btnStar3, @NonNull ImageView btnStar4, @NonNull ImageView btnStar5, @NonNull LottieAnimationView lottieStar) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnExit = btnExit;
        this.btnRate = btnRate;
        this.btnStar1 = btnStar1;
        this.btnStar2 = btnStar2;
        this.btnStar3 = btnStar3;
        this.btnStar4 = btnStar4;
        this.btnStar5 = btnStar5;
        this.lottieStar = lottieStar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; the optional addView does that afterwards, and
        // parent must then be non-null. Giving parent to the inflater still supplies layout params
        // derived from it.
        View root = inflater.inflate(R.layout.dialog_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRatingBinding bind(@NonNull View rootView) {
        int id = 0;
        // id is set before every lookup, so after a break it identifies the view that was not
        // found. Example: if btnClose through btnStar2 exist but btnStar3 does not, the fifth
        // check breaks with id equal to R.id.btnStar3, and the later lookups never run.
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

            id = R.id.btnRate;
            LinearLayout btnRate = ViewBindings.findChildViewById(rootView, id);
            if (btnRate == null) {
                break missingId;
            }

            id = R.id.btnStar1;
            ImageView btnStar1 = ViewBindings.findChildViewById(rootView, id);
            if (btnStar1 == null) {
                break missingId;
            }

            id = R.id.btnStar2;
            ImageView btnStar2 = ViewBindings.findChildViewById(rootView, id);
            if (btnStar2 == null) {
                break missingId;
            }

            id = R.id.btnStar3;
            ImageView btnStar3 = ViewBindings.findChildViewById(rootView, id);
            if (btnStar3 == null) {
                break missingId;
            }

            id = R.id.btnStar4;
            ImageView btnStar4 = ViewBindings.findChildViewById(rootView, id);
            if (btnStar4 == null) {
                break missingId;
            }

            id = R.id.btnStar5;
            ImageView btnStar5 = ViewBindings.findChildViewById(rootView, id);
            if (btnStar5 == null) {
                break missingId;
            }

            id = R.id.lottieStar;
            LottieAnimationView lottieStar = ViewBindings.findChildViewById(rootView, id);
            if (lottieStar == null) {
                break missingId;
            }

            // tvCancel, tvConfirm, tvRatingBody and tvRatingTitle are looked up only as presence
            // checks. They must exist for bind to succeed, yet the binding holds no reference to
            // them.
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

            id = R.id.tvRatingBody;
            TextView tvRatingBody = ViewBindings.findChildViewById(rootView, id);
            if (tvRatingBody == null) {
                break missingId;
            }

            id = R.id.tvRatingTitle;
            TextView tvRatingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRatingTitle == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeed. The cast root and nine of the found
            // views go to the constructor.
            return new DialogRatingBinding((ConstraintLayout) rootView, btnClose, btnExit, btnRate, btnStar1, btnStar2, btnStar3, btnStar4, btnStar5, lottieStar);
        }
        // Turns the failing int id into its resource name for a readable message. The
        // NullPointerException signals a layout that lacks a view this binding requires.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
