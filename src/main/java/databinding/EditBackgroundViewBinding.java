/*
 * Inflates edit_background_view or wraps a tree already inflated, and exposes its background
 * container, object layer and transparent background image as fields. EditBackgroundBinding calls
 * bind on the editor view's first child. bind requires both child views and otherwise throws,
 * naming the first missing ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.layer.SnapLayerImageView;

/**
 * Binding for edit_background_view, the child layout of EditBackgroundView: the background
 * container, the background image and the object layer.
 */
public final class EditBackgroundViewBinding {
    private final FrameLayout rootView;

    public final FrameLayout bgContainer;

    public final SnapLayerImageView imgOriginalContainer;

    public final ImageView transparentBackground;

    private EditBackgroundViewBinding(FrameLayout rootView, FrameLayout bgContainer,
            SnapLayerImageView imgOriginalContainer, ImageView transparentBackground) {
        this.rootView = rootView;
        this.bgContainer = bgContainer;
        this.imgOriginalContainer = imgOriginalContainer;
        this.transparentBackground = transparentBackground;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static EditBackgroundViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards keeps the returned
        // View the layout's own root, since inflate with true would return the parent. The parent
        // still supplies layout params.
        View root = inflater.inflate(R.layout.edit_background_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditBackgroundViewBinding bind(View rootView) {
        // id always holds the ID last searched for, so the exception below names the first lookup
        // that failed.
        int id = R.id.imgOriginalContainer;
        SnapLayerImageView imgOriginalContainer = rootView.findViewById(id);
        if (imgOriginalContainer != null) {
            id = R.id.transparentBackground;
            ImageView transparentBackground = rootView.findViewById(id);
            if (transparentBackground != null) {
                // The root itself is the background container, so rootView and bgContainer refer
                // to the same FrameLayout. A root of another type fails this cast.
                FrameLayout bgContainer = (FrameLayout) rootView;
                return new EditBackgroundViewBinding(bgContainer, bgContainer, imgOriginalContainer, transparentBackground);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
