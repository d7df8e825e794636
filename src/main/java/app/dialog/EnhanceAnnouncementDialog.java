/*
 * Shows a centred announcement dialog about image enhancement, with a close button and a primary
 * button. The binding sits in a Lazy whose factory inflates the layout, checks seven views and
 * keeps the root and both buttons. onCreate sets the CenterDialog style and onCreateDialog sizes
 * the window to 80% of the screen width. onCreateView gives the window a rounded background and
 * makes the dialog cancelable, and onViewCreated wires the two buttons. Cancelling the dialog runs
 * onCancelCallback if one was set.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.oi0;

import app.click.ClickListener;

import databinding.DialogEnhanceAnnouncementBinding;

import ixvelio.app.remove.R;
import androidx.fragment.app.DialogFragment;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class EnhanceAnnouncementDialog extends DialogFragment {

    public static final int DEFAULT_FLAG = 0;

    public final Lazy binding;

    /**
     * Set by the caller before showing. onCancel runs it, and skips it when it is null.
     */
    public Function0<Unit> onCancelCallback;
    public Function0<Unit> dismissCallback;

    public EnhanceAnnouncementDialog() {

        super();
        binding = oi0.g(new Function0<DialogEnhanceAnnouncementBinding>() {

            @Override
            public DialogEnhanceAnnouncementBinding invoke() {

                View view = getLayoutInflater().inflate(R.layout.enhance_image_announcement_dialog, null, false);
                // i tracks the id being checked, so a failed lookup names the exact view that is
                // missing from the layout.
                int i = R.id.ibClose;
                ImageButton ibClose = (ImageButton) oi0.d(R.id.ibClose, view);
                if (ibClose != null) {
                    i = R.id.ivAfter;
                    ImageView ivAfter = (ImageView) oi0.d(R.id.ivAfter, view);
                    if (ivAfter != null) {
                        i = R.id.ivBefore;
                        ImageView ivBefore = (ImageView) oi0.d(R.id.ivBefore, view);
                        if (ivBefore != null) {
                            i = R.id.ivThumb;
                            ImageView ivThumb = (ImageView) oi0.d(R.id.ivThumb, view);
                            if (ivThumb != null) {
                                i = R.id.layoutImage;
                                LinearLayout layoutImage = (LinearLayout) oi0.d(R.id.layoutImage, view);
                                if (layoutImage != null) {
                                    i = R.id.tvMessage;
                                    TextView tvMessage = (TextView) oi0.d(R.id.tvMessage, view);
                                    if (tvMessage != null) {
                                        i = R.id.vPrimary;
                                        AppCompatButton vPrimary = (AppCompatButton) oi0.d(R.id.vPrimary, view);
                                        if (vPrimary != null) {
                                            // The image, layout and message views must exist, but
                                            // only the root and the two buttons are kept in the
                                            // binding.
                                            return new DialogEnhanceAnnouncementBinding((ConstraintLayout) view, ibClose, vPrimary);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String missingId = view.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The style has to be set here, before onCreateDialog builds the dialog, or it would not
        // apply.
        setStyle(STYLE_NORMAL, R.style.CenterDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // getDialog and its window may both be null, so each is checked before the background
        // drawable is set.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }
        // Cancelable, unlike the other popups here, which is what allows onCancel to fire.
        setCancelable(true);
        ConstraintLayout root = ((DialogEnhanceAnnouncementBinding) binding.getValue()).root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // The close button goes to ClickDispatcher with DEFAULT_FLAG and the primary button to
        // ClickListener with code 2; each listener receives this dialog.
        Intrinsics.checkNotNullParameter(view, "view");
        ((DialogEnhanceAnnouncementBinding) binding.getValue()).ibClose.setOnClickListener(new ClickDispatcher(this, DEFAULT_FLAG));
        ((DialogEnhanceAnnouncementBinding) binding.getValue()).vPrimary.setOnClickListener(new ClickListener(this, 2));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // The width is 80% of the display width, so 1080 px gives (int)(864.0) = 864 px. -2 is
            // WRAP_CONTENT, so the height follows the content.
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8), -2);
        }
        return dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {

        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Runs only when the dialog is cancelled; a dismiss made in code does not call onCancel.
        Function0<Unit> function0 = onCancelCallback;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
