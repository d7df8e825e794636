/*
 * Filter preview that remembers the filter exactly as the caller set it, including null.
 * applyFilter renders that same filter onto a full-size bitmap with a separate GPUImage.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * The editor's filter preview. A null filter shows the image unfiltered; applyFilter renders the
 * current filter onto a full-size bitmap off screen.
 */
public final class SnapGPUImageView extends GPUImageView {
    private GPUImageFilter currentFilter;

    public SnapGPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public GPUImageFilter getFilter() {
        // Returns the filter the caller set, which may be null, not the plain filter handed to the
        // view.
        return currentFilter;
    }

    @Override
    public void setFilter(GPUImageFilter filter) {
        currentFilter = filter;
        // A plain GPUImageFilter draws the image unchanged, so a null filter shows the unfiltered
        // image.
        super.setFilter(filter != null ? filter : new GPUImageFilter());
    }

    public final Bitmap applyFilter(Bitmap bitmap) {
        if (currentFilter == null) {
            // With no filter, the bitmap passed in is returned as it is, not a copy.
            return bitmap;
        }
        GPUImage gpuImage = new GPUImage(getContext());
        gpuImage.setFilter(currentFilter);
        return gpuImage.getBitmapWithFilterApplied(bitmap);
    }
}
