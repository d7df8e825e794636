// Stand-in under the R8 name ob.b_2 : Material's Slider.OnSliderTouchListener, whose callbacks
// the implementers spell a(slider) (start) and b(slider) (stop).
package ob;

import com.google.android.material.slider.Slider;

public interface b_2 extends Slider.OnSliderTouchListener {

    void a(Object slider);

    void b(Object slider);

    @Override
    default void onStartTrackingTouch(Slider slider) {
        a(slider);
    }

    @Override
    default void onStopTrackingTouch(Slider slider) {
        b(slider);
    }
}
