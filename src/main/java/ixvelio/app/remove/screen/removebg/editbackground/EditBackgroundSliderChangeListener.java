/*
 * Forwards each slider value change to the view model's updateOpacity with false as the second
 * argument. Only the b handler of EditBackgroundSliderTouchListener passes true.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import com.google.android.material.slider.Slider;
import kotlin.jvm.internal.Intrinsics;

public final class EditBackgroundSliderChangeListener implements ob.a_2 {
    public final EditBackgroundFragment fragment;

    public EditBackgroundSliderChangeListener(EditBackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object obj, float value) {
        Slider slider = (Slider) obj;
        int requestCode = EditBackgroundFragment.REQUEST_CODE;
        EditBackgroundFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
        // The slider argument is checked but unused; the value comes from the callback, not from
        // the slider.
        fragment.getViewModel().updateOpacity(value, false);
    }
}
