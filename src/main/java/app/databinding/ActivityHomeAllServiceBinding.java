/*
 * View binding for the all-services screen. inflate loads activity_home_all_service, and bind
 * looks up the back button and the services list by id. If either is absent, bind throws a
 * NullPointerException that names the first id not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.remove.R;

/** View binding for layout activity_home_all_service.xml, written in the shape of the generated code. */
public final class ActivityHomeAllServiceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final EpoxyRecyclerView rvServices;

    public ActivityHomeAllServiceBinding(@NonNull LinearLayout root, @NonNull ImageButton ibBack, @NonNull EpoxyRecyclerView rvServices) {
        this.root = root;
        this.ibBack = ibBack;
        this.rvServices = rvServices;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityHomeAllServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeAllServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached; when attachToParent is true the root is added by
        // hand, and parent must then be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_home_all_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeAllServiceBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names the view that was
        // missing; for example, with no rvServices it reports that id.
        int id = 0;
        missingId: {
            id = R.id.ibBack;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.rvServices;
            EpoxyRecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
            if (rvServices == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new ActivityHomeAllServiceBinding((LinearLayout) rootView, ibBack, rvServices);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
