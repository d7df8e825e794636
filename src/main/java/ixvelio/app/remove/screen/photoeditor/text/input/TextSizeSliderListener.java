/*
 * Keeps the edit field's text size in step with the slider: every value change, whether it comes
 * from the user or from code, goes straight to setTextSize on the dialog's edit text.
 */
package ixvelio.app.remove.screen.photoeditor.text.input;

import com.google.android.material.slider.Slider;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;

public final class TextSizeSliderListener implements Slider.OnChangeListener {
    public final TextEditorDialogFragment dialog;

    public TextSizeSliderListener(TextEditorDialogFragment textEditorDialogFragment) {
        this.dialog = textEditorDialogFragment;
    }

    @Override
    public final void onValueChange(@NonNull Slider obj, float value, boolean fromUser) {
        final Slider slider = (Slider) obj;
        final TextEditorDialogFragment.Companion companion = TextEditorDialogFragment.Companion;
        TextEditorDialogFragment this$0 = this.dialog;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(slider, "slider");
        // fromUser is ignored, and TextView.setTextSize(float) reads the value as scaled pixels
        // (sp); getBinding requires the dialog's view to exist.
        this$0.getBinding().edtText.setTextSize(value);
    }
}
