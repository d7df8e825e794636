/*
 * Binds the restyle layout, a LinearLayout holding back and save controls, a result image, a
 * progress bar and an Epoxy list of styles. The inflate overloads create the tree and call bind.
 * bind resolves the five children in order and throws on the first one it cannot find.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.remove.R;

/**
 * Binding for activity_restyle.
 */
public final class ActivityRestyleBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imgBack;
    public final TextView tvSave;
    public final ImageView imgResult;
    public final ProgressBar progress;
    public final EpoxyRecyclerView rvStyles;

    private ActivityRestyleBinding(LinearLayout rootView, ImageView imgBack, TextView tvSave, ImageView imgResult, ProgressBar progress, EpoxyRecyclerView rvStyles) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.tvSave = tvSave;
        this.imgResult = imgResult;
        this.progress = progress;
        this.rvStyles = rvStyles;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityRestyleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed only for layout params; attaching happens through addView afterwards,
     * so attachToParent true with a null parent fails there.
     */
    public static ActivityRestyleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_restyle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRestyleBinding bind(View rootView) {
        // id tracks the lookup in progress; if rvStyles is the only missing view, four lookups
        // succeed, the break fires at the fifth and the message names rvStyles.
        int id = R.id.imgBack;
        missingId:
        {
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) break missingId;
            id = R.id.tvSave;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) break missingId;
            id = R.id.imgResult;
            ImageView imgResult = ViewBindings.findChildViewById(rootView, id);
            if (imgResult == null) break missingId;
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) break missingId;
            id = R.id.rvStyles;
            EpoxyRecyclerView rvStyles = ViewBindings.findChildViewById(rootView, id);
            if (rvStyles == null) break missingId;
            return new ActivityRestyleBinding((LinearLayout) rootView, imgBack, tvSave, imgResult, progress, rvStyles);
        }
        // Turns the numeric id into its resource name, in package:type/entry form, so the
        // exception text names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
