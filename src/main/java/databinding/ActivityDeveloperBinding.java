/*
 * Binds the developer screen, a LinearLayout root holding a test-suite button and a back button.
 * inflate builds the tree from R.layout.activity_developer and passes it to bind. bind looks up
 * btnTestSuite and then ibBack, and stops at the first one that is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding for layout activity_developer.xml, written in the shape of the generated code. */
public final class ActivityDeveloperBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button btnTestSuite;

    @NonNull
    public final ImageButton ibBack;

    public ActivityDeveloperBinding(@NonNull LinearLayout root, @NonNull Button btnTestSuite, @NonNull ImageButton ibBack) {
        this.root = root;
        this.btnTestSuite = btnTestSuite;
        this.ibBack = ibBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, adds the view to parent only on request, then binds. With
        // attachToParent true and a null parent, addView throws before bind runs.
        View root = inflater.inflate(R.layout.activity_developer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeveloperBinding bind(@NonNull View rootView) {
        // id starts at 0, but it is reassigned before each lookup, so the failure path always
        // names a real view id.
        int id = 0;
        missingId: {
            id = R.id.btnTestSuite;
            Button btnTestSuite = ViewBindings.findChildViewById(rootView, id);
            if (btnTestSuite == null) {
                break missingId;
            }

            id = R.id.ibBack;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            return new ActivityDeveloperBinding((LinearLayout) rootView, btnTestSuite, ibBack);
        }
        // Reached only by a break, with id set to the lookup that failed. For example, if
        // btnTestSuite is present but ibBack is absent, the message ends with the resource name of
        // R.id.ibBack.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
