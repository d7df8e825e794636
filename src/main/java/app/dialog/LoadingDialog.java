package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.oi0;

import app.device.AppUtils;

import databinding.LoadingDialogBinding;

import ixvelio.app.remove.R;

/**
 * Loading dialog with a spinning image and an optional title read from its Bundle.
 */
public final class LoadingDialog extends androidx.fragment.app.m_2 {

    /**
     * Never null, because F replaces any missing value with an empty string.
     */
    public String title = "";

    public final qh.i_2 binding;

    public LoadingDialog() {

        super();
        binding = oi0.g(new ci.a_2<LoadingDialogBinding>() {

            @Override
            public LoadingDialogBinding invoke() {

                View inflate = p().inflate(R.layout.loading_dialog, null, false);
                int i = R.id_2.vContent;
                TextView vContent = (TextView) oi0.d(R.id_2.vContent, inflate);
                if (vContent != null) {
                    i = R.id_2.vSpinner;
                    ImageView vSpinner = (ImageView) oi0.d(R.id_2.vSpinner, inflate);
                    if (vSpinner != null) {
                        return new LoadingDialogBinding((ConstraintLayout) inflate, vContent, vSpinner);
                    }
                }
                String missingId = inflate.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        });
    }

    @Override
    public final void F(Bundle savedInstanceState) {

        super.F(savedInstanceState);
        p0(R.style.LoadingDialogStyle);

        String str;

        Bundle bundle = h;
        if (bundle != null) {
            str = bundle.getString("dialog_title", "");
        } else {
            str = null;
        }

        // A missing Bundle, a missing "dialog_title" key or a null value all end as "".
        title = str != null ? str : "";
    }

    @Override
    public final View G(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        di.k_2.f(inflater, "inflater");
        o0(false);
        ConstraintLayout root = ((LoadingDialogBinding) binding.getValue()).root;
        di.k_2.e(root, "binding.root");
        return root;
    }

    @Override
    public final void Q() {
        super.Q();
        Dialog dialog = I0;
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // Flag 2 is FLAG_DIM_BEHIND, so clearing it leaves the content behind the dialog
            // undimmed.
            window.clearFlags(2);
        }
    }

    @Override
    public final void S(View view) {

        di.k_2.f(view, "view");
        // With an empty title, vContent keeps the visibility the layout gives it. The spinner
        // starts either way.
        boolean hasTitle = title.length() > 0;
        if (hasTitle) {
            ((LoadingDialogBinding) binding.getValue()).vContent.setText(title);
            ((LoadingDialogBinding) binding.getValue()).vContent.setVisibility(View.VISIBLE);
        }
        ((LoadingDialogBinding) binding.getValue()).vSpinner.startAnimation(AppUtils.createSpinAnimation());
    }
}
