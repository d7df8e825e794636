/*
 * Binds the AI-detected-objects layout. Because the root is not cast, bind accepts a view of any
 * type that the layout was merged into and keeps it as the root. bind looks up the select-all
 * text, the progress bar, the list and the tabs in that order, and throws a NullPointerException
 * naming the first one missing. The private constructor makes bind the only way to get an
 * instance.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import ixvelio.app.remove.R;

// View binding for res/layout/removeobj_ai_detected_objects_view.xml (a <merge> layout), written like the generated code
public final class RemoveobjAiDetectedObjectsViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView btnSelectAll;

    @NonNull
    public final ProgressBar objectsLoading;

    @NonNull
    public final RecyclerView rvObjects;

    @NonNull
    public final TabLayout tabLayout;

    private RemoveobjAiDetectedObjectsViewBinding(@NonNull View rootView, @NonNull TextView btnSelectAll, @NonNull ProgressBar objectsLoading, @NonNull RecyclerView rvObjects, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.btnSelectAll = btnSelectAll;
        this.objectsLoading = objectsLoading;
        this.rvObjects = rvObjects;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RemoveobjAiDetectedObjectsViewBinding bind(@NonNull View rootView) {
        int id;
        // Each found view leads on to the next lookup; the return inside this block is the only
        // success path, so any break leaves id on the missing view, e.g. R.id.rvObjects if the
        // list is absent.
        missingId: {
            id = R.id.btnSelectAll;
            TextView btnSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectAll == null) {
                break missingId;
            }
            id = R.id.objectsLoading;
            ProgressBar objectsLoading = ViewBindings.findChildViewById(rootView, id);
            if (objectsLoading == null) {
                break missingId;
            }
            id = R.id.rvObjects;
            RecyclerView rvObjects = ViewBindings.findChildViewById(rootView, id);
            if (rvObjects == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            return new RemoveobjAiDetectedObjectsViewBinding(rootView, btnSelectAll, objectsLoading, rvObjects, tabLayout);
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
