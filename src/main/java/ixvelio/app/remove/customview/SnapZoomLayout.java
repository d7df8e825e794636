package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.otaliastudios.zoom.ZoomLayout;

/**
 * ZoomLayout holding the before and after images of BeforeAfterImageSlider.
 */
public final class SnapZoomLayout extends ZoomLayout {

    public SnapZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
}
