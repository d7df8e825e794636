/*
 * View binding for the video result tabs. inflate loads fragment_anime_video_result, and bind
 * finds the player view, the thumbnail background and the image view, then wraps them with the
 * FrameLayout root. thumbnail is set to the same ImageView as imageView, so either name reaches
 * one view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

/**
 * Binding for fragment_anime_video_result (anime and restoration video tabs).
 */
public class VideoResultBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final PlayerView playerView;
    public final View thumbnailBackground;
    public final ImageView imageView;
    /** Same view as imageView (the restoration video tab's name). */
    public final ImageView thumbnail;

    protected VideoResultBinding(FrameLayout rootView, PlayerView playerView, View thumbnailBackground, ImageView imageView) {
        this.rootView = rootView;
        this.playerView = playerView;
        this.thumbnailBackground = thumbnailBackground;
        this.imageView = imageView;
        this.thumbnail = imageView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static VideoResultBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static VideoResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added by hand only when attachToParent is true;
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_anime_video_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VideoResultBinding bind(View rootView) {
        // id is set to the first lookup before the block, so if playerView is missing the message
        // names R.id.playerView.
        int id = R.id.playerView;
        missingId:
        {
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) break missingId;
            id = R.id.thumbnailBackground;
            View thumbnailBackground = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailBackground == null) break missingId;
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) break missingId;
            // The cast requires the layout root to be a FrameLayout; any other root type throws
            // ClassCastException.
            return new VideoResultBinding((FrameLayout) rootView, playerView, thumbnailBackground, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
