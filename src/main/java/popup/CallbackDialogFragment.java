/*
 * One-button popup: its whole view is a Button labelled with common_ok, and the click is handed to
 * ActionClickListener with this fragment and code 2.
 */
package popup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import app.dialog.ActionClickListener;
import ixvelio.app.remove.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Small popup with one button: the button runs the optional onAction and closes the popup
 * (ActionClickListener type 2).
 */
public final class CallbackDialogFragment extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Set by the caller on this instance before the click; it is held only in this field, not in
     * the fragment's arguments.
     */
    public Function0<Unit> onAction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button button = new Button(inflater.getContext());
        button.setText(R.string.common_ok);
        button.setOnClickListener(new ActionClickListener(this, 2));
        return button;
    }
}
