/*
 * Shows a centred error popup that cannot be cancelled and whose single button dismisses it. The
 * binding sits in a Lazy built by inflating error_popup and checking four views. errorType picks
 * the content: the default 1 keeps the layout's own image and texts, while 2 swaps in the
 * server-error image and the unknown-error title and body. The button gets an ActionClickListener2
 * of type 0, whose handler dismisses this dialog.
 */
package app.dialog;

import android.app.Dialog;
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

import databinding.ErrorPopupBinding;

import ixvelio.app.remove.R;
import androidx.fragment.app.DialogFragment;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorPopupDialog extends DialogFragment {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Must be set before onViewCreated runs. Only 2 changes the content; any other value leaves
     * the layout's defaults.
     */
    public int errorType = 1;

    public final Lazy binding;

    public ErrorPopupDialog() {

        super();
        binding = oi0.g(new Function0<ErrorPopupBinding>() {

            @Override
            public ErrorPopupBinding invoke() {

                View inflate = getLayoutInflater().inflate(R.layout.error_popup, null, false);
                // i tracks the id being checked, so the exception below names whichever view is
                // missing.
                int i = R.id.imgMain;
                ImageView imgMain = (ImageView) oi0.d(R.id.imgMain, inflate);
                if (imgMain != null) {
                    i = R.id.tvContent;
                    TextView tvContent = (TextView) oi0.d(R.id.tvContent, inflate);
                    if (tvContent != null) {
                        i = R.id.tvTitle;
                        TextView tvTitle = (TextView) oi0.d(R.id.tvTitle, inflate);
                        if (tvTitle != null) {
                            i = R.id.vGoSetting;
                            LinearLayout vGoSetting = (LinearLayout) oi0.d(R.id.vGoSetting, inflate);
                            if (vGoSetting != null) {
                                return new ErrorPopupBinding((ConstraintLayout) inflate, imgMain, tvContent, tvTitle, vGoSetting);
                            }
                        }
                    }
                }
                String missingId = inflate.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        });
    }

    public final ErrorPopupBinding getBinding() {

        return (ErrorPopupBinding) binding.getValue();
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
        // Not cancelable, so back presses and outside touches leave it open; the vGoSetting button
        // is the way to close it.
        setCancelable(false);
        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(view, "view");
        // For example, errorType 2 replaces the image, title and body, while 1 or 3 changes
        // nothing.
        if (errorType == 2) {
            getBinding().imgMain.setImageResource(R.drawable.ic_server_error);
            getBinding().tvTitle.setText(getString(R.string.popup_error_unknown_title));
            getBinding().tvContent.setText(getString(R.string.popup_error_unknown_body));
        }
        // Type 0 makes ActionClickListener2 cast this target back to ErrorPopupDialog and dismiss
        // it.
        getBinding().vGoSetting.setOnClickListener(new ActionClickListener2(this, 0));
    }
}
