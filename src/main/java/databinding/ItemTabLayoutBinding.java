/*
 * Wraps the single TextView that makes up item_tab_layout. The layout has no children to look up,
 * so bind only checks the root and casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ixvelio.app.remove.R;

/**
 * Binding for item_tab_layout, a single TextView used as a custom tab view.
 */
public final class ItemTabLayoutBinding {
    private final TextView rootView;

    private ItemTabLayoutBinding(TextView rootView) {
        this.rootView = rootView;
    }

    public TextView getRoot() {
        return rootView;
    }

    public static ItemTabLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTabLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTabLayoutBinding bind(View rootView) {
        // A null root fails here, with the message rootView, before the cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the layout's root is ever changed from a TextView.
        return new ItemTabLayoutBinding((TextView) rootView);
    }
}
