/*
 * Holds the views of the before/after image slider: the two image frames and their image views, a
 * placeholder, the seek bar with its divider and thumb, a tutorial anchor, a constraint group and
 * the zooming container. It has no root field, inflate or bind. Callers must look up all eleven
 * views themselves and hand them to the constructor, which stores them unchecked.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import ixvelio.app.remove.customview.SnapZoomLayout;
import ixvelio.app.remove.customview.UnSeekableSeekBar;

// View binding for res/layout/image_slider_layout.xml, written like the generated code
public final class SliderBinding {
    @NonNull
    public final ImageView afterImageViewId;

    @NonNull
    public final ImageView afterPlaceholder;

    @NonNull
    public final ImageView beforeImageViewId;

    @NonNull
    public final FrameLayout flAfter;

    @NonNull
    public final FrameLayout flBefore;

    /**
     * This is a constraint Group, so changing its visibility applies to every view the layout
     * lists in the group, not to a single view.
     */
    @NonNull
    public final Group groupSlider;

    @NonNull
    public final UnSeekableSeekBar seekbar;

    @NonNull
    public final View seekbarDivider;

    @NonNull
    public final View sliderTutorialAnchor;

    @NonNull
    public final ImageView viewThumb;

    @NonNull
    public final SnapZoomLayout zoomLayout;

    public SliderBinding(@NonNull ImageView afterImageViewId, @NonNull ImageView afterPlaceholder, @NonNull ImageView beforeImageViewId, @NonNull FrameLayout flAfter, @NonNull FrameLayout flBefore, @NonNull Group groupSlider, @NonNull UnSeekableSeekBar seekbar, @NonNull View seekbarDivider, @NonNull View sliderTutorialAnchor, @NonNull ImageView viewThumb, @NonNull SnapZoomLayout zoomLayout) {
        this.afterImageViewId = afterImageViewId;
        this.afterPlaceholder = afterPlaceholder;
        this.beforeImageViewId = beforeImageViewId;
        this.flAfter = flAfter;
        this.flBefore = flBefore;
        this.groupSlider = groupSlider;
        this.seekbar = seekbar;
        this.seekbarDivider = seekbarDivider;
        this.sliderTutorialAnchor = sliderTutorialAnchor;
        this.viewThumb = viewThumb;
        this.zoomLayout = zoomLayout;
    }

}
