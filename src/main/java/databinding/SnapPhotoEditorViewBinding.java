/*
 * Holds the photo editor's three tool views, a crop view, a GPU filter view and a graphic overlay
 * view, together with their root. It stores what its constructor receives and does no lookup, so a
 * caller must find the views itself.
 */
package databinding;

import android.view.View;
import com.canhub.cropper.CropImageView;
import ixvelio.app.remove.customview.SnapGPUImageView;
import ixvelio.app.remove.screen.photoeditor.view.EditorGraphicView;

/**
 * Binding for R.layout.snap_photo_editor_view, written like the generated code.
 */
public final class SnapPhotoEditorViewBinding {
    public final View root;
    public final CropImageView cropImageView;
    public final SnapGPUImageView filterView;
    public final EditorGraphicView graphicView;

    public SnapPhotoEditorViewBinding(View root, CropImageView cropImageView, SnapGPUImageView filterView, EditorGraphicView graphicView) {
        this.root = root;
        this.cropImageView = cropImageView;
        this.filterView = filterView;
        this.graphicView = graphicView;
    }

    public View getRoot() {
        return root;
    }
}
