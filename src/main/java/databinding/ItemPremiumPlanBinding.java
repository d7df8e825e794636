/*
 * Inflates or wraps item_premium_plan, one premium plan row, and exposes its name and price texts.
 * Both inflate overloads finish in bind, which needs both TextViews and a LinearLayout root.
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

/** View binding for layout item_premium_plan.xml, written in the shape of the generated code. */
public final class ItemPremiumPlanBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvPlanName;

    @NonNull
    public final TextView tvPlanPrice;

    public ItemPremiumPlanBinding(@NonNull LinearLayout root, @NonNull TextView tvPlanName, @NonNull TextView tvPlanPrice) {
        this.root = root;
        this.tvPlanName = tvPlanName;
        this.tvPlanPrice = tvPlanPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemPremiumPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPremiumPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflating detached, so bind always receives the row
        // itself, never the parent.
        View root = inflater.inflate(R.layout.item_premium_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPremiumPlanBinding bind(@NonNull View rootView) {
        int id = 0;
        // If tvPlanName is missing, the break leaves id at its ID and tvPlanPrice is never
        // searched. If only tvPlanPrice is missing, id has already moved on to it, so the message
        // names that one.
        missingId: {
            id = R.id.tvPlanName;
            TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanName == null) {
                break missingId;
            }

            id = R.id.tvPlanPrice;
            TextView tvPlanPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanPrice == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here rather than the
            // missing-view error.
            return new ItemPremiumPlanBinding((LinearLayout) rootView, tvPlanName, tvPlanPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
