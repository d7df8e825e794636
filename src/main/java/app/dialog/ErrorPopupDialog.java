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

/**
 * Centered error popup. errorType picks its content and must be set before S runs.
 */
public final class ErrorPopupDialog extends androidx.fragment.app.m_2 {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Only the value 2 changes the content. 1 and any other value keep the layout's own image and
     * text.
     */
    public int errorType = 1;

    public final qh.i_2 binding;

    public ErrorPopupDialog() {

        super();
        binding = oi0.g(new ci.a_2<ErrorPopupBinding>() {

            @Override
            public ErrorPopupBinding invoke() {

                View inflate = p().inflate(R.layout.error_popup, null, false);
                // i always holds the ID being checked, so the exception below names the first
                // missing view.
                int i = R.id_2.imgMain;
                ImageView imgMain = (ImageView) oi0.d(R.id_2.imgMain, inflate);
                if (imgMain != null) {
                    i = R.id_2.tvContent;
                    TextView tvContent = (TextView) oi0.d(R.id_2.tvContent, inflate);
                    if (tvContent != null) {
                        i = R.id_2.tvTitle;
                        TextView tvTitle = (TextView) oi0.d(R.id_2.tvTitle, inflate);
                        if (tvTitle != null) {
                            i = R.id_2.vGoSetting;
                            LinearLayout vGoSetting = (LinearLayout) oi0.d(R.id_2.vGoSetting, inflate);
                            if (vGoSetting != null) {
                                // The layout root must be a ConstraintLayout or this cast fails.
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
    public final void F(Bundle savedInstanceState) {

        super.F(savedInstanceState);
        p0(R.style.CenterDialog);
    }

    @Override
    public final View G(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        di.k_2.f(inflater, "inflater");
        Dialog dialog = I0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }
        o0(false);
        ConstraintLayout root = getBinding().root;
        di.k_2.e(root, "binding.root");
        return root;
    }

    @Override
    public final void S(View view) {

        di.k_2.f(view, "view");
        // The server-error variant replaces the image, title and body together.
        if (errorType == 2) {
            getBinding().imgMain.setImageResource(R.drawable.ic_server_error);
            getBinding().tvTitle.setText(x(R.string.popup_error_unknown_title));
            getBinding().tvContent.setText(x(R.string.popup_error_unknown_body));
        }
        // Type 0 of ActionClickListener2 handles this button and calls k0(false, false) on this
        // dialog.
        getBinding().vGoSetting.setOnClickListener(new ActionClickListener2(this, 0));
    }
}
