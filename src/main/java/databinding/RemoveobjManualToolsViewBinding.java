/*
 * Binds the manual tools layout into the view it was merged into and exposes the brush group, the
 * brush size text, the slider and the tab layout. bind checks the four IDs in that order and
 * throws a NullPointerException naming the first one missing. The root is kept uncast, and the
 * private constructor leaves bind as the only way to build an instance.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;
import ixvelio.app.remove.R;

// View binding for res/layout/removeobj_manual_tools_view.xml (a <merge> layout), written like the generated code
public final class RemoveobjManualToolsViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout brushGroup;

    @NonNull
    public final TextView brushSizeText;

    @NonNull
    public final Slider slider;

    @NonNull
    public final TabLayout tabLayout;

    private RemoveobjManualToolsViewBinding(@NonNull View rootView, @NonNull LinearLayout brushGroup, @NonNull TextView brushSizeText, @NonNull Slider slider, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.brushGroup = brushGroup;
        this.brushSizeText = brushSizeText;
        this.slider = slider;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RemoveobjManualToolsViewBinding bind(@NonNull View rootView) {
        int id;
        // A found view moves on to the next lookup, and only the final return leaves the block
        // normally. A break therefore means id names the missing view, e.g. R.id.slider when the
        // brush views exist but the slider does not.
        missingId: {
            id = R.id.brushGroup;
            LinearLayout brushGroup = ViewBindings.findChildViewById(rootView, id);
            if (brushGroup == null) {
                break missingId;
            }
            id = R.id.brushSizeText;
            TextView brushSizeText = ViewBindings.findChildViewById(rootView, id);
            if (brushSizeText == null) {
                break missingId;
            }
            id = R.id.slider;
            Slider slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            return new RemoveobjManualToolsViewBinding(rootView, brushGroup, brushSizeText, slider, tabLayout);
        }
        // The numeric ID is turned into its resource name so the exception message says which view
        // is missing.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
