/*
 * Toggles the fragment's brush-size preview view from two slider callbacks. The first makes it
 * visible and the second hides it, and both resize it to the slider's current value.
 */
package app.removebg.editor;

import android.view.View;

import com.google.android.material.slider.Slider;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import databinding.RemoveBackgroundEditorBinding;

public final class BrushSizeSliderListener implements ob.b_2 {
    public final RemoveBackgroundMainEditorFragment fragment;

    public BrushSizeSliderListener(RemoveBackgroundMainEditorFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void a(Object obj) {
        // The argument must be a Slider; anything else throws ClassCastException before the null
        // check.
        Slider slider = (Slider) obj;
        Intrinsics.checkNotNullParameter(slider, "slider");
        RemoveBackgroundMainEditorFragment fragment2 = this.fragment;
        RemoveBackgroundEditorBinding binding = fragment2.binding;
        // The fragment's binding must be set, or checkNotNull throws.
        Intrinsics.checkNotNull(binding);
        View view = binding.brushSize;
        Intrinsics.checkNotNullExpressionValue(view, "binding.brushSize");
        view.setVisibility(View.VISIBLE);
        // The float value is truncated toward zero, so 24.9 becomes size 24.
        fragment2.updateBrushSizeView((int) slider.getValue());
    }

    @Override
    public final void b(Object obj) {
        Slider slider = (Slider) obj;
        Intrinsics.checkNotNullParameter(slider, "slider");
        RemoveBackgroundMainEditorFragment fragment2 = this.fragment;
        RemoveBackgroundEditorBinding binding = fragment2.binding;
        Intrinsics.checkNotNull(binding);
        View view = binding.brushSize;
        Intrinsics.checkNotNullExpressionValue(view, "binding.brushSize");
        view.setVisibility(View.GONE);
        // The size is still pushed after hiding, so the preview holds the final value the next
        // time it appears.
        fragment2.updateBrushSizeView((int) slider.getValue());
    }
}
