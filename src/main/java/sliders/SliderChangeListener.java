package sliders;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

/**
 * A Slider change listener that gets the slider as an Object and the value as a float; the
 * fromUser flag is not passed on.
 */
public interface SliderChangeListener extends Slider.OnChangeListener {

    void onValueChange(Object slider, float value);

    @Override
    default void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        onValueChange((Object) slider, value);
    }
}
