/*
 * Inflates or wraps the anime result layout and holds direct references to its seven child views.
 * Both inflate overloads end in bind, which looks up each required view in a fixed order. It then
 * either builds the binding or throws, naming the first view it could not find. The root must be a
 * LinearLayout, since bind casts it.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

/**
 * Binding for activity_anime_result.
 */
public final class ActivityAnimeResultBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; it is private, so callers reach it only through
     * that method.
     */
    private final LinearLayout rootView;
    public final ImageView imgBack;
    public final TextView tvStyleName;
    public final TextView tvSave;
    public final TextView tabImage;
    public final TextView tabVideo;
    public final FrameLayout container;
    public final TextView btnGenerate;

    private ActivityAnimeResultBinding(LinearLayout rootView, ImageView imgBack, TextView tvStyleName, TextView tvSave, TextView tabImage, TextView tabVideo, FrameLayout container, TextView btnGenerate) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.tvStyleName = tvStyleName;
        this.tvSave = tvSave;
        this.tabImage = tabImage;
        this.tabVideo = tabVideo;
        this.container = container;
        this.btnGenerate = btnGenerate;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAnimeResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets attachToRoot false, so the parent only supplies layout params;
     * attaching is done by addView instead, which needs a non-null parent when attachToParent is
     * true.
     */
    public static ActivityAnimeResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_anime_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAnimeResultBinding bind(View rootView) {
        // id always holds the view being looked up, so when a lookup returns null the break leaves
        // it pointing at that view for the message; a missing tvSave, for example, yields a name
        // of the form package:id/tvSave.
        int id = R.id.imgBack;
        missingId:
        {
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) break missingId;
            id = R.id.tvStyleName;
            TextView tvStyleName = ViewBindings.findChildViewById(rootView, id);
            if (tvStyleName == null) break missingId;
            id = R.id.tvSave;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) break missingId;
            id = R.id.tabImage;
            TextView tabImage = ViewBindings.findChildViewById(rootView, id);
            if (tabImage == null) break missingId;
            id = R.id.tabVideo;
            TextView tabVideo = ViewBindings.findChildViewById(rootView, id);
            if (tabVideo == null) break missingId;
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) break missingId;
            id = R.id.btnGenerate;
            TextView btnGenerate = ViewBindings.findChildViewById(rootView, id);
            if (btnGenerate == null) break missingId;
            return new ActivityAnimeResultBinding((LinearLayout) rootView, imgBack, tvStyleName, tvSave, tabImage, tabVideo, container, btnGenerate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
