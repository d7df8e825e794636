/*
 * Binds one crop-ratio item, a LinearLayout holding an icon and a label. inflate creates the item
 * from R.layout.crop_ratio_item_view, and bind checks for the icon and then the label before
 * building the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ixvelio.app.remove.R;

/**
 * Binding for crop_ratio_item_view: the selectable container, the ratio icon and its label.
 */
public final class CropRatioItemViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout container;

    public final ImageView icon;

    public final TextView label;

    private CropRatioItemViewBinding(LinearLayout rootView, LinearLayout container, ImageView icon, TextView label) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.label = label;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static CropRatioItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.crop_ratio_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CropRatioItemViewBinding bind(View rootView) {
        // Uses plain findViewById with nested checks instead of a labelled break. id tracks the
        // last lookup tried, so a missing icon is reported as R.id.icon, and a present icon with a
        // missing label is reported as R.id.label.
        int id = R.id.icon;
        ImageView icon = rootView.findViewById(id);
        if (icon != null) {
            id = R.id.label;
            TextView label = rootView.findViewById(id);
            if (label != null) {
                // The root serves as both rootView and container, so both fields point at the same
                // LinearLayout. A root of any other type throws ClassCastException here.
                LinearLayout container = (LinearLayout) rootView;
                return new CropRatioItemViewBinding(container, container, icon, label);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
