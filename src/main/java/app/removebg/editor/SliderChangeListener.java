/*
 * Forwards a slider value to the fragment as a new brush-preview size.
 */
package app.removebg.editor;

import com.google.android.material.slider.Slider;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class SliderChangeListener implements ob.a_2 {
    public final RemoveBackgroundMainEditorFragment fragment;

    public SliderChangeListener(RemoveBackgroundMainEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object obj, float f) {
        // The first argument must be a Slider. Its value is not read; only the separate float is
        // used.
        Slider slider = (Slider) obj;
        int i = RemoveBackgroundMainEditorFragment.INIT_STATE;
        RemoveBackgroundMainEditorFragment fragment2 = this.fragment;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
        // The cast truncates toward zero, so 12.7 gives size 12 and 0.9 gives 0.
        fragment2.updateBrushSizeView((int) f);
    }
}
