/*
 * Binds the bottom tools layout into the view it was merged into, keeping that view as the root
 * and finding one required TabLayout. If the tab layout is absent, bind throws a
 * NullPointerException carrying its resource name. The constructor is private, so bind is the only
 * way in.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import ixvelio.app.remove.R;

// View binding for res/layout/removeobj_bottom_tools_view.xml (a <merge> layout), written like the generated code
public final class RemoveobjBottomToolsViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TabLayout tabLayout;

    private RemoveobjBottomToolsViewBinding(@NonNull View rootView, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RemoveobjBottomToolsViewBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block is the only way to reach the throw below, and id then still
        // holds R.id.tabLayout.
        missingId: {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            return new RemoveobjBottomToolsViewBinding(rootView, tabLayout);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
