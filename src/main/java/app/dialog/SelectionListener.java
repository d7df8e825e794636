package app.dialog;

import android.app.Dialog;

/**
 * A CommonDialogFragment button: its label and what a tap does with the shown dialog.
 */
public interface SelectionListener {

    void onClick(Dialog dialog);

    String getLabel();
}
