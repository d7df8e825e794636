package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import ixvelio.app.remove.screen.removebg.customview.BrushImageView;

/**
 * Binding for remove_background_editor_view, the child layout of RemoveBackgroundEditorView.
 */
public final class RemoveBackgroundEditorViewBinding {
    private final FrameLayout rootView;

    public final ImageView blurBackground;

    public final BrushImageView brushImageView;

    public final ImageView imgOriginal;

    public final ImageView transparentBackground;

    public RemoveBackgroundEditorViewBinding(FrameLayout rootView, ImageView blurBackground,
            BrushImageView brushImageView, ImageView imgOriginal, ImageView transparentBackground) {
        this.rootView = rootView;
        this.blurBackground = blurBackground;
        this.brushImageView = brushImageView;
        this.imgOriginal = imgOriginal;
        this.transparentBackground = transparentBackground;
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
