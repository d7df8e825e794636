/*
 * Binds fragment_restoration: a FrameLayout with the result image, a ProgressBar with its progress
 * text, and a report text. inflate builds the layout and passes it to bind. bind finds each view
 * under the root in a fixed order and either returns the binding or throws naming the first
 * missing id.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

/**
 * Binding for fragment_restoration.
 */
public final class FragmentRestorationBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView imgResult;
    public final ProgressBar progress;
    public final TextView tvProgress;
    public final TextView tvReport;

    private FragmentRestorationBinding(FrameLayout rootView, ImageView imgResult, ProgressBar progress, TextView tvProgress, TextView tvReport) {
        this.rootView = rootView;
        this.imgResult = imgResult;
        this.progress = progress;
        this.tvProgress = tvProgress;
        this.tvReport = tvReport;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentRestorationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since the view is added to it here rather
     * than by the inflater.
     */
    public static FragmentRestorationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_restoration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRestorationBinding bind(View rootView) {
        int id = R.id.imgResult;
        // A break leaves the block with id set to the view just looked up. For example, a layout
        // missing both tvProgress and tvReport reports tvProgress, because tvReport is never
        // searched. The search covers rootView's children, not rootView.
        missingId:
        {
            ImageView imgResult = ViewBindings.findChildViewById(rootView, id);
            if (imgResult == null) break missingId;
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) break missingId;
            id = R.id.tvProgress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) break missingId;
            id = R.id.tvReport;
            TextView tvReport = ViewBindings.findChildViewById(rootView, id);
            if (tvReport == null) break missingId;
            // Casting assumes the root element is a FrameLayout; any other root throws
            // ClassCastException.
            return new FragmentRestorationBinding((FrameLayout) rootView, imgResult, progress, tvProgress, tvReport);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
