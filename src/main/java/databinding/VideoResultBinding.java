/*
 * Reuses app.databinding.VideoResultBinding for the lookup and wraps its results in this subclass,
 * which exposes the same player, thumbnail background and image views. inflate builds the parent
 * binding, takes its root and calls bind, so the children are looked up once for the parent
 * binding and again in bind. bind copies the parent binding's root and fields into a new instance
 * through the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.media3.ui.PlayerView;

/**
 * fragment_anime_video_result binding under the name the restoration video tab uses.
 */
public final class VideoResultBinding extends app.databinding.VideoResultBinding {

    private VideoResultBinding(FrameLayout rootView, PlayerView playerView, View thumbnailBackground, ImageView imageView) {
        super(rootView, playerView, thumbnailBackground, imageView);
    }

    public static VideoResultBinding inflate(LayoutInflater inflater) {
        return bind(app.databinding.VideoResultBinding.inflate(inflater).getRoot());
    }

    public static VideoResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(app.databinding.VideoResultBinding.inflate(inflater, parent, attachToParent).getRoot());
    }

    public static VideoResultBinding bind(View rootView) {
        app.databinding.VideoResultBinding b = app.databinding.VideoResultBinding.bind(rootView);
        return new VideoResultBinding(b.getRoot(), b.playerView, b.thumbnailBackground, b.imageView);
    }
}
