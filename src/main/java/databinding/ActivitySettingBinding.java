/*
 * Binds the settings screen, whose children include an unlock-pro banner, a back button, several
 * option rows, a watermark switch with its divider, and two text views. inflate builds the tree
 * from R.layout.activity_setting. bind then finds fourteen children in order and keeps thirteen of
 * them, plus the root, as fields. Binding stops at the first missing child with a
 * NullPointerException that names its id, so no partial binding is ever returned from bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.switchmaterial.SwitchMaterial;
import ixvelio.app.remove.customview.UnlockProBannerView;
import ixvelio.app.remove.R;

/** View binding for layout activity_setting.xml, written in the shape of the generated code. */
public final class ActivitySettingBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to ConstraintLayout; getRoot returns this same object.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final UnlockProBannerView bannerUnlockPro;

    @NonNull
    public final View dividerWaterMark;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final LinearLayout layoutFaq;

    @NonNull
    public final LinearLayout layoutFeedback;

    @NonNull
    public final LinearLayout layoutPremiumPlan;

    @NonNull
    public final LinearLayout layoutRate;

    @NonNull
    public final LinearLayout layoutShare;

    @NonNull
    public final LinearLayout layoutToS;

    @NonNull
    public final LinearLayout layoutWatermark;

    /**
     * The watermark switch is a Material SwitchMaterial found under the id switchWatermark. bind
     * throws before construction if it is absent, so a binding made by bind always has it set.
     */
    @NonNull
    public final SwitchMaterial switchWatermark;

    @NonNull
    public final TextView tvAppVersion;

    @NonNull
    public final TextView tvProTitle;

    /**
     * This public constructor takes the views directly and skips every lookup. Argument order
     * follows field order, and seven neighbours share the LinearLayout type, so swapping two rows
     * would compile without complaint.
     */
    public ActivitySettingBinding(@NonNull ConstraintLayout root, @NonNull UnlockProBannerView bannerUnlockPro, @NonNull View dividerWaterMark, @NonNull ImageButton ibBack, @NonNull LinearLayout layoutFaq, @NonNull LinearLayout layoutFeedback, @NonNull LinearLayout layoutPremiumPlan, @NonNull LinearLayout layoutRate, @NonNull LinearLayout layoutShare, @NonNull LinearLayout layoutToS, @NonNull LinearLayout layoutWatermark, @NonNull SwitchMaterial switchWatermark, @NonNull TextView tvAppVersion, @NonNull TextView tvProTitle) {
        this.root = root;
        this.bannerUnlockPro = bannerUnlockPro;
        this.dividerWaterMark = dividerWaterMark;
        this.ibBack = ibBack;
        this.layoutFaq = layoutFaq;
        this.layoutFeedback = layoutFeedback;
        this.layoutPremiumPlan = layoutPremiumPlan;
        this.layoutRate = layoutRate;
        this.layoutShare = layoutShare;
        this.layoutToS = layoutToS;
        this.layoutWatermark = layoutWatermark;
        this.switchWatermark = switchWatermark;
        this.tvAppVersion = tvAppVersion;
        this.tvProTitle = tvProTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added to parent only when attachToParent is true. A null parent
        // with attachToParent true throws from addView.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so the failure path never reports the starting value of 0.
        int id = 0;
        missingId: {
            id = R.id.bannerUnlockPro;
            UnlockProBannerView bannerUnlockPro = ViewBindings.findChildViewById(rootView, id);
            if (bannerUnlockPro == null) {
                break missingId;
            }

            id = R.id.dividerWaterMark;
            View dividerWaterMark = ViewBindings.findChildViewById(rootView, id);
            if (dividerWaterMark == null) {
                break missingId;
            }

            id = R.id.ibBack;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.layoutFaq;
            LinearLayout layoutFaq = ViewBindings.findChildViewById(rootView, id);
            if (layoutFaq == null) {
                break missingId;
            }

            id = R.id.layoutFeedback;
            LinearLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
            if (layoutFeedback == null) {
                break missingId;
            }

            id = R.id.layoutPremiumPlan;
            LinearLayout layoutPremiumPlan = ViewBindings.findChildViewById(rootView, id);
            if (layoutPremiumPlan == null) {
                break missingId;
            }

            id = R.id.layoutRate;
            LinearLayout layoutRate = ViewBindings.findChildViewById(rootView, id);
            if (layoutRate == null) {
                break missingId;
            }

            id = R.id.layoutShare;
            LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
            if (layoutShare == null) {
                break missingId;
            }

            id = R.id.layoutToS;
            LinearLayout layoutToS = ViewBindings.findChildViewById(rootView, id);
            if (layoutToS == null) {
                break missingId;
            }

            id = R.id.layoutWatermark;
            LinearLayout layoutWatermark = ViewBindings.findChildViewById(rootView, id);
            if (layoutWatermark == null) {
                break missingId;
            }

            id = R.id.switchWatermark;
            SwitchMaterial switchWatermark = ViewBindings.findChildViewById(rootView, id);
            if (switchWatermark == null) {
                break missingId;
            }

            // The toolbar must be present for binding to succeed, but no field keeps it; this
            // lookup only requires that the layout contain it.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvAppVersion;
            TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvAppVersion == null) {
                break missingId;
            }

            id = R.id.tvProTitle;
            TextView tvProTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProTitle == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeed. The cast requires the layout root
            // to be a ConstraintLayout.
            return new ActivitySettingBinding((ConstraintLayout) rootView, bannerUnlockPro, dividerWaterMark, ibBack, layoutFaq, layoutFeedback, layoutPremiumPlan, layoutRate, layoutShare, layoutToS, layoutWatermark, switchWatermark, tvAppVersion, tvProTitle);
        }
        // For example, if layoutToS is missing, id is R.id.layoutToS here and the message ends
        // with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
