/*
 * Groups the crop screen's root, back button, CropImageView, done button and shape list into one
 * object built from views the caller has already found. The root is kept private and reached
 * through getRoot.
 */
package databinding;

import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.canhub.cropper.CropImageView;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_crop. CropImageFragment looks the views up itself and builds this.
 */
public final class FragmentCropBinding {
    private final ConstraintLayout rootView;

    public final ImageButton back;

    public final CropImageView cropImageView;

    public final MaterialButton done;

    public final EpoxyRecyclerView rvShapes;

    /**
     * Nothing is checked here, so each field holds exactly what the caller passed.
     */
    public FragmentCropBinding(ConstraintLayout rootView, ImageButton back, CropImageView cropImageView,
            MaterialButton done, EpoxyRecyclerView rvShapes) {
        this.rootView = rootView;
        this.back = back;
        this.cropImageView = cropImageView;
        this.done = done;
        this.rvShapes = rvShapes;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
