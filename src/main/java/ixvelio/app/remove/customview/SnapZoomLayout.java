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

    /**
     * ZoomLayout measures its content unbounded, which leaves the image frames at 0x0; the content
     * takes this layout's size instead, so both pictures show at the slider's size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }
}
