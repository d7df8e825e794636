// Stand-in under the R8 name ob.a_2 : Material's Slider.OnChangeListener, whose callback the
// implementers spell a(slider, value).
package ob;

import com.google.android.material.slider.Slider;

public interface a_2 extends Slider.OnChangeListener {

    void a(Object slider, float value);

    @Override
    default void onValueChange(Slider slider, float value, boolean fromUser) {
        a(slider, value);
    }
}
