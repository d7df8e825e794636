/*
 * Holds the toolbar views of editor_toolbar. inflate builds the layout and passes it to bind,
 * which looks up the back, reload and save views and fails with the missing id's resource name.
 * The root must be a LinearLayout, because bind casts it to one.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import ixvelio.app.remove.R;

/**
 * Binding for R.layout.editor_toolbar, written like the generated code.
 */
public final class EditorToolbarBinding {
    public final LinearLayout root;
    public final ImageView back;
    public final TextView tvBack;
    public final TextView imgReload;
    public final TextView tvSave;

    /**
     * Takes the three views that bind checked, but finds tvBack itself under root. A layout
     * without that id therefore gives a null tvBack rather than an exception.
     */
    public EditorToolbarBinding(LinearLayout root, ImageView back, TextView imgReload, TextView tvSave) {
        this.root = root;
        this.back = back;
        // The word beside back, hidden with it.
        this.tvBack = root.findViewById(R.id.tvBack);
        this.imgReload = imgReload;
        this.tvSave = tvSave;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static EditorToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditorToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view, so it is added by hand below and parent only
        // supplies layout params. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.editor_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditorToolbarBinding bind(View rootView) {
        ImageView back = rootView.findViewById(R.id.back);
        if (back == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.back)));
        }
        TextView imgReload = rootView.findViewById(R.id.imgReload);
        if (imgReload == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.imgReload)));
        }
        TextView tvSave = rootView.findViewById(R.id.tvSave);
        if (tvSave == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvSave)));
        }
        return new EditorToolbarBinding((LinearLayout) rootView, back, imgReload, tvSave);
    }
}
