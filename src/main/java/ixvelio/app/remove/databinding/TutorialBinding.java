/*
 * Binds layout_tutorial_anime_style: a FrameLayout root with an inner LinearLayout, an effect
 * image, its name and a try Button. inflate creates the layout and hands it to bind. bind finds
 * the four views in order and either builds the binding or throws with the resource name of the
 * first one missing.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

/**
 * Binding for layout_tutorial_anime_style.
 */
public final class TutorialBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final LinearLayout view;
    public final ImageView imgEffect;
    public final TextView tvEffectName;
    public final Button btnTry;

    private TutorialBinding(FrameLayout rootView, LinearLayout view, ImageView imgEffect, TextView tvEffectName, Button btnTry) {
        this.rootView = rootView;
        this.view = view;
        this.imgEffect = imgEffect;
        this.tvEffectName = tvEffectName;
        this.btnTry = btnTry;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static TutorialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is attached by addView rather than by the inflater, so a null parent with
     * attachToParent true throws.
     */
    public static TutorialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_tutorial_anime_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TutorialBinding bind(View rootView) {
        // The field named view is the LinearLayout with that id, not the root. Each lookup sets id
        // first; if imgEffect is missing, the break leaves id as imgEffect, and tvEffectName and
        // btnTry are never searched.
        int id = R.id.view;
        missingId:
        {
            LinearLayout view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) break missingId;
            id = R.id.imgEffect;
            ImageView imgEffect = ViewBindings.findChildViewById(rootView, id);
            if (imgEffect == null) break missingId;
            id = R.id.tvEffectName;
            TextView tvEffectName = ViewBindings.findChildViewById(rootView, id);
            if (tvEffectName == null) break missingId;
            id = R.id.btnTry;
            Button btnTry = ViewBindings.findChildViewById(rootView, id);
            if (btnTry == null) break missingId;
            return new TutorialBinding((FrameLayout) rootView, view, imgEffect, tvEffectName, btnTry);
        }
        // Reached only through a break, so id is never the id of a view that was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
