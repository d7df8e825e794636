package ixvelio.app.remove.screen.removebg.crop;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.state.LoadingState;

/**
 * An immutable crop screen state: the ratio chips, the progress while cropping, and the cropped
 * image and mask with the rect and the files they were saved to.
 */
public final class CropState {
    public final List<Ratio> ratios;
    public final LoadingState.ProgressLoading loadingState;
    public final Bitmap originalBitmap;
    public final Bitmap maskBitmap;
    public final Rect cropRect;
    public final String originalPath;
    public final String maskPath;

    /**
     * The int argument is ignored; every value gives an empty state with no ratios.
     */
    public CropState(int i) {
        this(Collections.emptyList(), null, null, null, null, null, null);
    }

    public CropState(List<Ratio> ratios, LoadingState.ProgressLoading loadingState, Bitmap originalBitmap,
            Bitmap maskBitmap, Rect cropRect, String originalPath, String maskPath) {
        this.ratios = ratios;
        this.loadingState = loadingState;
        this.originalBitmap = originalBitmap;
        this.maskBitmap = maskBitmap;
        this.cropRect = cropRect;
        this.originalPath = originalPath;
        this.maskPath = maskPath;
    }

    /**
     * Each set bit of mask keeps the matching field of state instead of the passed value: bit 0
     * ratios, 1 loadingState, 2 originalBitmap, 3 maskBitmap, 4 cropRect, 5 originalPath, 6
     * maskPath. For example 126 replaces only the ratios.
     */
    public static CropState copy$default(CropState state, List<Ratio> ratios, LoadingState.ProgressLoading loadingState,
            Bitmap originalBitmap, Bitmap maskBitmap, Rect cropRect, String originalPath, String maskPath, int mask) {
        return new CropState(
                (mask & 1) != 0 ? state.ratios : ratios,
                (mask & 2) != 0 ? state.loadingState : loadingState,
                (mask & 4) != 0 ? state.originalBitmap : originalBitmap,
                (mask & 8) != 0 ? state.maskBitmap : maskBitmap,
                (mask & 16) != 0 ? state.cropRect : cropRect,
                (mask & 32) != 0 ? state.originalPath : originalPath,
                (mask & 64) != 0 ? state.maskPath : maskPath);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CropState)) {
            return false;
        }
        CropState other = (CropState) obj;
        return Objects.equals(ratios, other.ratios) && Objects.equals(loadingState, other.loadingState)
                && Objects.equals(originalBitmap, other.originalBitmap) && Objects.equals(maskBitmap, other.maskBitmap)
                && Objects.equals(cropRect, other.cropRect) && Objects.equals(originalPath, other.originalPath)
                && Objects.equals(maskPath, other.maskPath);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ratios, loadingState, originalBitmap, maskBitmap, cropRect, originalPath, maskPath);
    }

    @Override
    public String toString() {
        return "CropState(ratios=" + ratios + ", loadingState=" + loadingState + ", originalBitmap=" + originalBitmap
                + ", maskBitmap=" + maskBitmap + ", cropRect=" + cropRect + ", originalPath=" + originalPath
                + ", maskPath=" + maskPath + ')';
    }
}
