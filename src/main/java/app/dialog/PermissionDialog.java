/*
 * Shows a centred dialog that asks the user to go to settings, with a cancel button and a
 * go-to-settings button, and it cannot be cancelled. The binding is a Lazy built from
 * dialog_permission; it checks four views and keeps the root and both buttons. onViewCreated hands
 * this dialog to two shared click listeners. onDismiss runs onDismissCallback after the fragment's
 * own dismiss handling.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.oi0;

import app.click.ActionClickListener;
import app.click.ConfirmClickListener;

import databinding.PermissionDialogBinding;

import ixvelio.app.remove.R;
import androidx.fragment.app.DialogFragment;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionDialog extends DialogFragment {

    public static final int DEFAULT_FLAG = 0;

    public final Lazy binding;


    public Function0<Unit> onGoSetting;
    /**
     * Runs on every dismissal, after super.onDismiss; null means nothing extra happens.
     */
    public Function0<Unit> onDismissCallback;

    public PermissionDialog() {

        super();
        binding = oi0.g(new Function0<PermissionDialogBinding>() {
            @Override
            public PermissionDialogBinding invoke() {

                View inflate = getLayoutInflater().inflate(R.layout.dialog_permission, null, false);
                // imgPermission and tvPermission must exist but are not kept in the binding; i
                // names whichever lookup failed.
                int i = R.id.imgPermission;
                if (((ImageView) oi0.d(R.id.imgPermission, inflate)) != null) {
                    i = R.id.tvPermission;
                    if (((TextView) oi0.d(R.id.tvPermission, inflate)) != null) {
                        i = R.id.vCancel;
                        LinearLayout vCancel = (LinearLayout) oi0.d(R.id.vCancel, inflate);
                        if (vCancel != null) {
                            i = R.id.vGoSetting;
                            LinearLayout vGoSetting = (LinearLayout) oi0.d(R.id.vGoSetting, inflate);
                            if (vGoSetting != null) {
                                return new PermissionDialogBinding((ConstraintLayout) inflate, vCancel, vGoSetting);
                            }

                        }
                    }
                }

                String missingId = inflate.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CenterDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }
        // Not cancelable, so the dialog closes only through a dismiss call, not by a back press or
        // an outside touch.
        setCancelable(false);
        ConstraintLayout root = ((PermissionDialogBinding) binding.getValue()).root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // vCancel goes to ActionClickListener with code 1 and vGoSetting to ConfirmClickListener
        // with code 2, each holding this dialog.
        Intrinsics.checkNotNullParameter(view, "view");
        ((PermissionDialogBinding) binding.getValue()).vCancel.setOnClickListener(new ActionClickListener(this, 1));
        ((PermissionDialogBinding) binding.getValue()).vGoSetting.setOnClickListener(new ConfirmClickListener(this, 2));
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {

        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // super.onDismiss runs first, so the fragment's own dismissal handling finishes before the
        // callback runs.
        super.onDismiss(dialog);
        Function0<Unit> function0 = onDismissCallback;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
