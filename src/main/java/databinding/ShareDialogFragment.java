/*
 * Holds typed references to the twelve views of the premium continue dialog layout, so callers
 * reach them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind resolves each child id in a fixed order and builds the binding from the root plus the
 * eleven children. The first id that is not found stops the search and raises an exception naming
 * that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import ixvelio.app.remove.R;

/** View binding for layout dialog_premium_continue.xml, written in the shape of the generated code. */
public final class ShareDialogFragment implements ViewBinding {
    /**
     * The layout's top-level view. bind obtains it by casting the view it was given, so it is the
     * very object the caller passed in.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ViewPager2 backdropPager;

    @NonNull
    public final Button btnSubscribe;

    @NonNull
    public final ImageButton ibClose;

    @NonNull
    public final TextView tvDiscountPercent;

    @NonNull
    public final TextView tvDiscountPrice;

    @NonNull
    public final TextView tvOriginalPrice;

    @NonNull
    public final TextView tvPurchaseGuideline;

    @NonNull
    public final TextView tvSeeAllPlans;

    @NonNull
    public final TextView tvSubscriptionAction;

    @NonNull
    public final TextView tvSubscriptionName;

    @NonNull
    public final TextView tvTermAndPolicy;

    /**
     * Stores the views as given and checks none of them; bind is the path that ensures each one
     * was actually found.
     */
    public ShareDialogFragment(@NonNull ConstraintLayout root, @NonNull ViewPager2 backdropPager, @NonNull Button btnSubscribe, @NonNull ImageButton ibClose, @NonNull TextView tvDiscountPercent, @NonNull TextView tvDiscountPrice, @NonNull TextView tvOriginalPrice, @NonNull TextView tvPurchaseGuideline, @NonNull TextView tvSeeAllPlans, @NonNull TextView tvSubscriptionAction, @NonNull TextView tvSubscriptionName, @NonNull TextView tvTermAndPolicy) {
        this.root = root;
        this.backdropPager = backdropPager;
        this.btnSubscribe = btnSubscribe;
        this.ibClose = ibClose;
        this.tvDiscountPercent = tvDiscountPercent;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPurchaseGuideline = tvPurchaseGuideline;
        this.tvSeeAllPlans = tvSeeAllPlans;
        this.tvSubscriptionAction = tvSubscriptionAction;
        this.tvSubscriptionName = tvSubscriptionName;
        this.tvTermAndPolicy = tvTermAndPolicy;
    }

    /**
     * Implements ViewBinding, so code holding any binding can reach the top-level view to attach
     * or show it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShareDialogFragment inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareDialogFragment inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. Attachment
        // is left false here and done by hand below, so the root is added at most once.
        View root = inflater.inflate(R.layout.dialog_premium_continue, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareDialogFragment bind(@NonNull View rootView) {
        // Holds the id being looked up. After a break it still names the missing view, which the
        // error message reports.
        int id = 0;
        // A break out of this labeled block skips the return and falls through to the throw. The
        // return at the end is the only normal exit.
        missingId: {
            id = R.id.backdropPager;
            // Views are looked up in this order, and the first null ends the search. If both
            // btnSubscribe and ibClose are absent, only btnSubscribe is reported.
            ViewPager2 backdropPager = ViewBindings.findChildViewById(rootView, id);
            if (backdropPager == null) {
                break missingId;
            }

            id = R.id.btnSubscribe;
            Button btnSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (btnSubscribe == null) {
                break missingId;
            }

            id = R.id.ibClose;
            ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
            if (ibClose == null) {
                break missingId;
            }

            id = R.id.tvDiscountPercent;
            TextView tvDiscountPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountPercent == null) {
                break missingId;
            }

            id = R.id.tvDiscountPrice;
            TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountPrice == null) {
                break missingId;
            }

            id = R.id.tvOriginalPrice;
            TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalPrice == null) {
                break missingId;
            }

            id = R.id.tvPurchaseGuideline;
            TextView tvPurchaseGuideline = ViewBindings.findChildViewById(rootView, id);
            if (tvPurchaseGuideline == null) {
                break missingId;
            }

            id = R.id.tvSeeAllPlans;
            TextView tvSeeAllPlans = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeAllPlans == null) {
                break missingId;
            }

            id = R.id.tvSubscriptionAction;
            TextView tvSubscriptionAction = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscriptionAction == null) {
                break missingId;
            }

            id = R.id.tvSubscriptionName;
            TextView tvSubscriptionName = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscriptionName == null) {
                break missingId;
            }

            id = R.id.tvTermAndPolicy;
            TextView tvTermAndPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvTermAndPolicy == null) {
                break missingId;
            }

            // The cast requires the layout's top-level element to be a ConstraintLayout; any other
            // root type throws ClassCastException here.
            return new ShareDialogFragment((ConstraintLayout) rootView, backdropPager, btnSubscribe, ibClose, tvDiscountPercent, tvDiscountPrice, tvOriginalPrice, tvPurchaseGuideline, tvSeeAllPlans, tvSubscriptionAction, tvSubscriptionName, tvTermAndPolicy);
        }
        // getResourceName turns the numeric id back into its package:type/entry name, so the
        // message ends with something like id/tvSeeAllPlans after the package.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
