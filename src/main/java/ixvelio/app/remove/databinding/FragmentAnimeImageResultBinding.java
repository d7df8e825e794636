/*
 * Binds fragment_anime_image_result: a FrameLayout with the result image and the undo, redo and
 * compare buttons, which are TextViews. inflate creates the layout and hands it to bind. bind
 * looks the views up in order and either builds the binding or throws naming the first missing id.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

/**
 * Binding for fragment_anime_image_result.
 */
public final class FragmentAnimeImageResultBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView imgResult;
    public final TextView btnUndo;
    public final TextView btnRedo;
    public final TextView btnCompare;

    private FragmentAnimeImageResultBinding(FrameLayout rootView, ImageView imgResult, TextView btnUndo, TextView btnRedo, TextView btnCompare) {
        this.rootView = rootView;
        this.imgResult = imgResult;
        this.btnUndo = btnUndo;
        this.btnRedo = btnRedo;
        this.btnCompare = btnCompare;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentAnimeImageResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Here parent only gives layout params, and attaching is done by addView. A null parent with
     * attachToParent true throws.
     */
    public static FragmentAnimeImageResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_anime_image_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAnimeImageResultBinding bind(View rootView) {
        // id is updated before each lookup, so on a break it names the view that failed. For
        // example, if btnRedo is missing, the message names btnRedo even when btnCompare is
        // missing too, since the lookups stop there.
        int id = R.id.imgResult;
        missingId:
        {
            ImageView imgResult = ViewBindings.findChildViewById(rootView, id);
            if (imgResult == null) break missingId;
            id = R.id.btnUndo;
            TextView btnUndo = ViewBindings.findChildViewById(rootView, id);
            if (btnUndo == null) break missingId;
            id = R.id.btnRedo;
            TextView btnRedo = ViewBindings.findChildViewById(rootView, id);
            if (btnRedo == null) break missingId;
            id = R.id.btnCompare;
            TextView btnCompare = ViewBindings.findChildViewById(rootView, id);
            if (btnCompare == null) break missingId;
            // The cast needs the layout's root to be a FrameLayout.
            return new FragmentAnimeImageResultBinding((FrameLayout) rootView, imgResult, btnUndo, btnRedo, btnCompare);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
