/*
 * Shows a loading dialog that cannot be cancelled, with a spinning image and an optional caption.
 * onCreate sets LoadingDialogStyle and reads the caption from the dialog_title argument. onStart
 * removes the dim behind the window, and onViewCreated shows the caption only when it is
 * non-empty, then starts the spin animation. The binding is a Lazy built from loading_dialog.
 */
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
import androidx.fragment.app.DialogFragment;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialog extends DialogFragment {

    /**
     * Never null: absent arguments or an absent key both end up as the empty string.
     */
    public String title = "";

    public final Lazy binding;

    public LoadingDialog() {

        super();
        binding = oi0.g(new Function0<LoadingDialogBinding>() {

            @Override
            public LoadingDialogBinding invoke() {

                View inflate = getLayoutInflater().inflate(R.layout.loading_dialog, null, false);
                int i = R.id.vContent;
                TextView vContent = (TextView) oi0.d(R.id.vContent, inflate);
                if (vContent != null) {
                    i = R.id.vSpinner;
                    ImageView vSpinner = (ImageView) oi0.d(R.id.vSpinner, inflate);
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
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.LoadingDialogStyle);

        String str;

        Bundle bundle = getArguments();
        if (bundle != null) {
            str = bundle.getString("dialog_title", "");
        } else {
            // No arguments at all leaves str null, which the next line turns into an empty title.
            str = null;
        }

        title = str != null ? str : "";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        setCancelable(false);
        ConstraintLayout root = ((LoadingDialogBinding) binding.getValue()).root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // Flag 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND, so the screen behind is not
            // dimmed. This is done in onStart, once the dialog window exists.
            window.clearFlags(2);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(view, "view");
        // With an empty title the caption keeps the visibility set in its layout, so only the
        // spinner is guaranteed to show.
        boolean hasTitle = title.length() > 0;
        if (hasTitle) {
            ((LoadingDialogBinding) binding.getValue()).vContent.setText(title);
            ((LoadingDialogBinding) binding.getValue()).vContent.setVisibility(View.VISIBLE);
        }
        ((LoadingDialogBinding) binding.getValue()).vSpinner.startAnimation(AppUtils.createSpinAnimation());
    }
}
