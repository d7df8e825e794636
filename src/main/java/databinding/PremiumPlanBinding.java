/*
 * Inflates or binds the premium plan screen and exposes its close button, plan list, subscribe
 * button, restore and terms texts, and the scrolling root. inflate hands the new view to bind.
 * bind looks up seven child IDs in a fixed order and throws a NullPointerException naming the
 * first missing one. A pass where every lookup succeeds goes straight to the constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding for layout activity_premium_plan.xml, written in the shape of the generated code. */
public final class PremiumPlanBinding implements ViewBinding {
    /**
     * Both root and scrollView refer to the same NestedScrollView, because bind passes the root
     * view in for each.
     */
    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final Button btnSubscribe;

    @NonNull
    public final ImageButton ibClose;

    @NonNull
    public final RecyclerView rvPlans;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvRestore;

    @NonNull
    public final TextView tvTerms;

    public PremiumPlanBinding(@NonNull NestedScrollView root, @NonNull Button btnSubscribe, @NonNull ImageButton ibClose, @NonNull RecyclerView rvPlans, @NonNull NestedScrollView scrollView, @NonNull TextView tvRestore, @NonNull TextView tvTerms) {
        this.root = root;
        this.btnSubscribe = btnSubscribe;
        this.ibClose = ibClose;
        this.rvPlans = rvPlans;
        this.scrollView = scrollView;
        this.tvRestore = tvRestore;
        this.tvTerms = tvTerms;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static PremiumPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PremiumPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching so the view gets that parent's layout params;
        // with attachToParent true, parent must be non-null because it is then used directly.
        View root = inflater.inflate(R.layout.activity_premium_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PremiumPlanBinding bind(@NonNull View rootView) {
        int id = 0;
        // A successful pass returns from inside this labeled block, so the code after it runs only
        // on a break, with id still naming the view that was missing.
        missingId: {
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

            id = R.id.rvPlans;
            RecyclerView rvPlans = ViewBindings.findChildViewById(rootView, id);
            if (rvPlans == null) {
                break missingId;
            }

            // No lookup is needed here: the scroll view is the root itself, and the cast throws
            // ClassCastException if the layout root is any other type.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            // The title and body texts must be present but are not kept in the binding; if either
            // is absent, binding fails just as it does for the kept views.
            id = R.id.tvPremiumBody;
            TextView tvPremiumBody = ViewBindings.findChildViewById(rootView, id);
            if (tvPremiumBody == null) {
                break missingId;
            }

            id = R.id.tvPremiumTitle;
            TextView tvPremiumTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPremiumTitle == null) {
                break missingId;
            }

            id = R.id.tvRestore;
            TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
            if (tvRestore == null) {
                break missingId;
            }

            id = R.id.tvTerms;
            TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
            if (tvTerms == null) {
                break missingId;
            }

            return new PremiumPlanBinding((NestedScrollView) rootView, btnSubscribe, ibClose, rvPlans, scrollView, tvRestore, tvTerms);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
