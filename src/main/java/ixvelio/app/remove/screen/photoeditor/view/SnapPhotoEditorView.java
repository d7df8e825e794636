/*
 * Stacks three editor layers (a crop view, a GPU filter view and a graphic overlay view) in one
 * layout and switches between them by editor tool. setTool records the current tool and shows only
 * the layer that tool uses. setImageUri feeds the crop and graphic layers, while setImageBitmap
 * feeds the filter layer. renderToolBitmap then asks the layer matching a tool for its result
 * bitmap, so the tool passed there should be the one whose layer was shown and loaded.
 */
package ixvelio.app.remove.screen.photoeditor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.canhub.cropper.CropImageView;
import com.google.android.gms.internal.ads.oi0;
import com.google.android.gms.internal.ads.ua_2;

import databinding.SnapPhotoEditorViewBinding;

import editortools.EditorTools;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import logging.AppLogger;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.SnapGPUImageView;
import ixvelio.app.remove.screen.photoeditor.crop.CropOption;
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool;

public final class SnapPhotoEditorView extends ConstraintLayout  {

    public final SnapPhotoEditorViewBinding binding;
    public final SnapGPUImageView filterView;
    public final EditorGraphicView graphicView;
    /**
     * Current tool, written only by setTool and null until setTool is first called.
     */
    private EditorTool tool;

    private CropImageView getCropImageView() {
        return binding.cropImageView;
    }

    public final GPUImageFilter getFilter() {
        return filterView.getFilter();
    }

    public final void setGraphicListener(EditorGraphicView.Listener listener) {
        graphicView.setListener(listener);
    }

    /**
     * Inflates the layout into this view, then requires all three children. If any is absent, the
     * constructor throws before the final fields are set and names the first missing one: a layout
     * lacking both the filter and graphic views reports filter_view.
     */
    public SnapPhotoEditorView(Context context, AttributeSet attrs)
    {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.snap_photo_editor_view, this);
        // Tracks the view that is looked up, so a missing one can be reported by name
        int missingId = R.id.crop_image_view;
        CropImageView cropImageView = (CropImageView) oi0.d(R.id.crop_image_view, this);
        if (cropImageView != null) {
            missingId = R.id.filter_view;
            SnapGPUImageView filterView = (SnapGPUImageView) oi0.d(R.id.filter_view, this);
            if (filterView != null) {
                missingId = R.id.graphic_view;
                EditorGraphicView graphicView = (EditorGraphicView) oi0.d(R.id.graphic_view, this);
                if (graphicView != null) {
                    this.binding = new SnapPhotoEditorViewBinding(this, cropImageView, filterView, graphicView);
                    this.filterView = filterView;
                    this.graphicView = graphicView;
                    return;
                }
            }
        }
        String resourceName = this.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Maps each crop option to one call on the crop view; an option matching none of the branches
     * leaves the crop untouched.
     */
    public final void setCropOption(CropOption cropItem) {
        CropImageView cropImageView = this.getCropImageView();
        if (cropItem instanceof CropOption.FullImageOption) {
            // Full image clears the crop rectangle and locks the ratio to the image's own size, so
            // a 4000 by 3000 image gives 4:3. When the view reports no whole-image rectangle, only
            // the reset happens.
            cropImageView.resetCropRect();
            Rect wholeImageRect = cropImageView.getWholeImageRect();
            if (wholeImageRect != null) {
                cropImageView.setAspectRatio(wholeImageRect.width(), wholeImageRect.height());
            }
        } else if (cropItem instanceof CropOption.FlipOption) {
            // Each FlipOption mirrors the image again, so the flip alternates.
            cropImageView.flipImageHorizontally();
        } else if (cropItem instanceof CropOption.RotateOption) {
            // Each rotate option turns a further 90 degrees, so four selections bring the image
            // back to its starting orientation.
            cropImageView.rotateImage(90);
        } else if (cropItem instanceof CropOption.FreeAspectOption) {
            // Only unlocks the ratio; unlike the full-image branch, the current rectangle is not
            // reset.
            cropImageView.setFixedAspectRatio(false);
        } else if (cropItem instanceof CropOption.SquareOption) {
            cropImageView.setAspectRatio(1, 1);
        } else if (cropItem instanceof CropOption.Ratio4x5Option) {
            cropImageView.setAspectRatio(4, 5);
        } else if (cropItem instanceof CropOption.Ratio9x16Option) {
            cropImageView.setAspectRatio(9, 16);
        } else if (cropItem instanceof CropOption.CustomRatioOption) {
            // The option's own X and Y values become the ratio, so 3 and 2 give a 3:2 frame.
            CropOption.CustomRatioOption customRatio = (CropOption.CustomRatioOption) cropItem;
            int ratioY = customRatio.aspectY;
            cropImageView.setAspectRatio(customRatio.aspectX, ratioY);
        }
    }

    public final void setFilter(GPUImageFilter filter) {
        filterView.setFilter(filter);
    }

    /**
     * Unlike the full-image option, this leaves the ratio unlocked rather than tied to the image
     * size.
     */
    public final void resetCrop() {
        getCropImageView().resetCropRect();
        getCropImageView().setFixedAspectRatio(false);
    }

    public final void setImageUri(Uri uri) {
        String message = "SnapPhotoEditorView - setImageUri() - " + (uri != null ? uri.getPath() : null);
        AppLogger.Tree logger = AppLogger.TREE;
        logger.tag("LogService");
        logger.log(message);
        // The crop view is given each new image, so a later crop starts from the current file.
        if (uri != null && !uri.equals(getCropImageView().getImageUri())) {
            getCropImageView().setImageUriAsync(uri);
        }
        graphicView.setImageURI(uri);
    }

    public final void setImageBitmap(Bitmap bitmap) {
        filterView.setImage(bitmap);
    }

    /**
     * Checks the tool in the order crop, filter/adjust, graphic and returns that layer's bitmap. A
     * tool matching no branch, or an exception raised while rendering, yields null; the exception
     * is logged first.
     */
    public final Bitmap renderToolBitmap(EditorTool tool, Bitmap bitmap) {
        try {
            if (EditorTools.isCropTool(tool)) {
                // The crop result comes from the image already loaded in the crop view, so the
                // bitmap argument is not used in this branch.
                return getCropImageView().getCroppedImage();
            } else if (ua_2.j(new EditorTool[]{EditorTool.FILTER, EditorTool.ADJUST}).contains(tool)) {
                return filterView.applyFilter(bitmap);
            } else if (EditorTools.isGraphicTool(tool)) {
                return graphicView.renderToBitmap(bitmap);
            }
        } catch (Exception e) {
            AppLogger.TREE.error(e);
        }
        return null;
    }

    public final EditorTool getTool() {
        return tool;
    }

    // The activity's name for renderToolBitmap.
    public final Bitmap capture(EditorTool tool, Bitmap bitmap) {
        return renderToolBitmap(tool, bitmap);
    }

    public final void setTool(EditorTool tool) {
        this.tool = tool;
        // 0 is View.VISIBLE and 8 is View.GONE. A tool that fits none of the three checks hides
        // every layer.
        getCropImageView().setVisibility(tool == EditorTool.CROP ? 0 : 8);
        int filterVisibility = ua_2.j(new EditorTool[]{EditorTool.FILTER, EditorTool.ADJUST}).contains(tool) ? 0 : 8;
        filterView.setVisibility(filterVisibility);
        int graphicVisibility = !EditorTools.isGraphicTool(tool) ? 8 : 0;
        graphicView.setVisibility(graphicVisibility);
    }

}
