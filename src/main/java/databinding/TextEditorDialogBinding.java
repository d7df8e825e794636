package databinding;

import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.slider.Slider;

/**
 * Binding for R.layout.dialog_fragment_text_editor, written like the generated code.
 */
public final class TextEditorDialogBinding {
    public final ConstraintLayout root;
    public final TextView btnDone;
    public final EditText edtText;
    public final EpoxyRecyclerView rvColor;
    public final Slider sliderTextSize;
    // The text dialog's click handler reads the input and the size slider under these names.
    public final EditText textInput;
    public final Slider valueSlider;

    public TextEditorDialogBinding(ConstraintLayout root, TextView btnDone, EditText edtText, EpoxyRecyclerView rvColor, Slider sliderTextSize) {
        this.root = root;
        this.btnDone = btnDone;
        this.edtText = edtText;
        this.rvColor = rvColor;
        this.sliderTextSize = sliderTextSize;
        this.textInput = edtText;
        this.valueSlider = sliderTextSize;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
