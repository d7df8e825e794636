/*
 * Shows a share prompt as a centered dialog and logs a launch event when the fragment is created.
 * Its binding is built the first time getBinding is called. onCreateView returns the binding's
 * root, and onViewCreated attaches listeners that receive this fragment to the close, share and
 * exit views. The exit view is hidden as soon as the view is set up, so unless something later
 * shows it, the user can tap only close and share.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.internal.ads.oi0;

import app.click.ActionClickListener;
import app.click.ConfirmClickListener;
import databinding.DialogShareBinding;
import ixvelio.app.remove.R;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import analytics.Analytics;

public final class ShareDialogFragment extends DialogFragment {
    public static final int DEFAULT_VALUE;
    // The same constant under the name the click listeners read
    public static final int DEFAULT_ID = 0;
    /**
     * getBinding casts the value of this Lazy to DialogShareBinding, so the layout is not inflated
     * before its first use.
     */
    public final Lazy binding$delegate;
    public Function0<Unit> onShared;

    // How the prompt came up (set by the saved-image popup's close)
    public app.base.SharePromptDismissal didPopup;

    static {
        DEFAULT_VALUE = 0;
    }

    public ShareDialogFragment() {
        // Inflates the layout lazily and fails on the first required view that is missing
        final class BindingInflater extends Lambda implements Function0 {
            public BindingInflater() {
                super(0);
            }

            @Override
            public final Object invoke() {
                View view = ShareDialogFragment.this.getLayoutInflater().inflate(R.layout.dialog_share, null, false);
                // missingId always holds the id being checked, so the error below names the first
                // view that is missing.
                int missingId = R.id.btnClose;
                ImageButton btnClose = (ImageButton) oi0.d(R.id.btnClose, view);
                if (btnClose != null) {
                    missingId = R.id.btnExit;
                    LinearLayout btnExit = (LinearLayout) oi0.d(R.id.btnExit, view);
                    if (btnExit != null) {
                        missingId = R.id.btnShare;
                        LinearLayout btnShare = (LinearLayout) oi0.d(R.id.btnShare, view);
                        if (btnShare != null) {
                            missingId = R.id.ivShareImage;
                            // Eight views are required, but the binding keeps only the root and
                            // the three buttons; the image and text views are checked for presence
                            // and then dropped.
                            if ((ImageView) oi0.d(R.id.ivShareImage, view) != null) {
                                missingId = R.id.tvCancel;
                                if ((TextView) oi0.d(R.id.tvCancel, view) != null) {
                                    missingId = R.id.tvConfirm;
                                    if ((TextView) oi0.d(R.id.tvConfirm, view) != null) {
                                        missingId = R.id.tvShareBody;
                                        if ((TextView) oi0.d(R.id.tvShareBody, view) != null) {
                                            missingId = R.id.tvShareTitle;
                                            if ((TextView) oi0.d(R.id.tvShareTitle, view) != null) {
                                                // The root is cast to ConstraintLayout, so the top
                                                // element of the layout must be one.
                                                return new DialogShareBinding((ConstraintLayout) view, btnClose,
                                                        btnExit, btnShare);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        binding$delegate = oi0.g(new BindingInflater());
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Applies the CenterDialog theme; setStyle has to run before the dialog is created, which
        // is why it is called here.
        setStyle(STYLE_NORMAL, R.style.CenterDialog);
        Bundle bundle2 = new Bundle();
        // Because this is logged in onCreate, it fires again whenever the fragment is recreated,
        // not only the first time the prompt is shown.
        Analytics.getInstance().logEvent("POPUP_SHARE_APP_LAUNCH", bundle2);
    }

    @Override // androidx.fragment.app.DialogFragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        // With no dialog, or a dialog without a window, the rounded background is skipped and the
        // view is still returned.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }
        ConstraintLayout constraintLayout = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        return constraintLayout;
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each listener receives this fragment and a case number that picks its action.
        getBinding().btnClose.setOnClickListener(new ActionClickListener(this, 2));
        getBinding().btnShare.setOnClickListener(new ConfirmClickListener(this, 3));
        LinearLayout btnExit = getBinding().btnExit;
        Intrinsics.checkNotNullExpressionValue(btnExit, "binding.btnExit");
        // The exit view is hidden before its listener is set, so the listener only matters if the
        // view is made visible later.
        btnExit.setVisibility(View.GONE);
        getBinding().btnExit.setOnClickListener(new NavClickListener(this, 1));
    }

    public final DialogShareBinding getBinding() {
        return (DialogShareBinding) binding$delegate.getValue();
    }
}
