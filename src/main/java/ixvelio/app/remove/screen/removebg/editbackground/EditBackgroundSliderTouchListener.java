/*
 * Sends the slider's current value to the view model's updateOpacity from both of its handlers,
 * which differ only in the second argument: a passes false and b passes true.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import com.google.android.material.slider.Slider;
import kotlin.jvm.internal.Intrinsics;

public final class EditBackgroundSliderTouchListener implements ob.b_2 {
    public final EditBackgroundFragment fragment;

    public EditBackgroundSliderTouchListener(EditBackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object obj) {
        Slider slider = (Slider) obj;
        Intrinsics.checkNotNullParameter(slider, "slider");
        int requestCode = EditBackgroundFragment.REQUEST_CODE;
        this.fragment.getViewModel().updateOpacity(slider.getValue(), false);
    }

    @Override
    public final void b(Object obj) {
        Slider slider = (Slider) obj;
        Intrinsics.checkNotNullParameter(slider, "slider");
        int requestCode = EditBackgroundFragment.REQUEST_CODE;
        // The value is read from the slider at call time, so it reflects any change delivered
        // before this call.
        this.fragment.getViewModel().updateOpacity(slider.getValue(), true);
    }
}
