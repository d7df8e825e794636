/*
 * Holds the views of the background-removal editor layout. They are fixed when the binding is
 * constructed, and getRoot returns the enclosing FrameLayout.
 */
package xk;

import android.widget.FrameLayout;
import android.widget.ImageView;

import ixvelio.app.remove.screen.removebg.customview.BrushImageView;

/**
 * Binding for remove_background_editor_view, the child layout of RemoveBackgroundEditorView.
 */
public final class RemoveBackgroundEditorBinding {
    /**
     * This field is private, so callers reach it only through getRoot.
     */
    private final FrameLayout rootView;

    public final ImageView blurBackground;

    public final BrushImageView brushImageView;

    // The same view, as the editor fragment names it.
    public final BrushImageView brushView;

    public final ImageView imgOriginal;

    public final ImageView transparentBackground;

    public RemoveBackgroundEditorBinding(FrameLayout rootView, ImageView blurBackground,
            BrushImageView brushImageView, ImageView imgOriginal, ImageView transparentBackground) {
        this.rootView = rootView;
        this.blurBackground = blurBackground;
        this.brushImageView = brushImageView;
        // brushView and brushImageView hold the same instance, so a change made through either
        // name is also seen through the other.
        this.brushView = brushImageView;
        this.imgOriginal = imgOriginal;
        this.transparentBackground = transparentBackground;
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
