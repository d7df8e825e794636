/*
 * Shows a confirmation dialog that cannot be cancelled by back press or outside tap. Its title,
 * message and button labels come from public fields the caller sets before the view is created.
 * The binding is built the first time getBinding is called. onCreateView returns the binding's
 * root as the dialog content, and onViewCreated then fills in the texts and attaches click
 * listeners to the cancel and confirm rows. An empty title hides the title view instead of showing
 * blank text.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.internal.ads.oi0;

import databinding.DialogConfirmBinding;
import ixvelio.app.remove.R;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfirmDialogFragment extends DialogFragment {
    public static final int DEFAULT_VALUE;
    /**
     * These strings are read in onViewCreated; assigning them after that does not change the texts
     * on screen.
     */
    public String title = "";
    public String content = "";
    public String cancelText = "";
    public String confirmText = "";
    /**
     * getBinding casts the value of this Lazy to DialogConfirmBinding, so the binding is never
     * built before its first use.
     */
    public final Lazy binding$delegate;
    public Function0<Unit> onConfirm;
    public Function0<Unit> onCancel;

    static {
        DEFAULT_VALUE = 0;
    }

    public ConfirmDialogFragment() {
        // Inflates the layout lazily and fails on the first required view that is missing
        final class BindingInflater extends Lambda implements Function0 {
            public BindingInflater() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Inflated with no parent and not attached, so the root is returned on its own and
                // the fragment hands it over as the dialog content.
                View view = ConfirmDialogFragment.this.getLayoutInflater().inflate(R.layout.dialog_confirm, null, false);
                // missingId is set before each lookup, so the exception below names the first
                // required view that is absent; a layout that lacks only tvContent gets an error
                // naming tvContent.
                int missingId = R.id.tvCancel;
                TextView tvCancel = (TextView) oi0.d(R.id.tvCancel, view);
                if (tvCancel != null) {
                    missingId = R.id.tvConfirm;
                    TextView tvConfirm = (TextView) oi0.d(R.id.tvConfirm, view);
                    if (tvConfirm != null) {
                        missingId = R.id.tvContent;
                        TextView tvContent = (TextView) oi0.d(R.id.tvContent, view);
                        if (tvContent != null) {
                            missingId = R.id.tvTitle;
                            TextView tvTitle = (TextView) oi0.d(R.id.tvTitle, view);
                            if (tvTitle != null) {
                                missingId = R.id.vCancel;
                                LinearLayout vCancel = (LinearLayout) oi0.d(R.id.vCancel, view);
                                if (vCancel != null) {
                                    missingId = R.id.vConfirm;
                                    LinearLayout vConfirm = (LinearLayout) oi0.d(R.id.vConfirm, view);
                                    if (vConfirm != null) {
                                        // The root is cast to LinearLayout, so the top element of
                                        // the layout must be one.
                                        return new DialogConfirmBinding((LinearLayout) view, tvCancel, tvConfirm,
                                                tvContent, tvTitle, vCancel, vConfirm);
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
    public final void onResume() {
        super.onResume();
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Applies the CenterDialog theme; setStyle has to run before the dialog is created, which
        // is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.CenterDialog);
    }

    @Override // androidx.fragment.app.DialogFragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // getDialog is null when the fragment is not shown as a dialog, and the window can also be
        // null; in either case the background is skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }
        // Back presses and outside taps cannot close the dialog, so it closes through its own rows
        // or through code.
        setCancelable(false);
        LinearLayout linearLayout = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
        return linearLayout;
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // An empty title sets tvTitle to GONE, which also removes the space it takes up; any
        // non-empty title is shown as given.
        if (Boolean.valueOf(this.title.length() > 0).booleanValue()) {
            getBinding().tvTitle.setText(this.title);
        } else {
            getBinding().tvTitle.setVisibility(View.GONE);
        }
        getBinding().tvContent.setText(this.content);
        getBinding().tvCancel.setText(this.cancelText);
        getBinding().tvConfirm.setText(this.confirmText);
        // The clicks go to the cancel and confirm rows, not to the text views; both listeners
        // receive this fragment and case 0.
        getBinding().vCancel.setOnClickListener(new ViewClickListener(this, 0));
        getBinding().vConfirm.setOnClickListener(new UndoClickListener(this, 0));
    }

    public final DialogConfirmBinding getBinding() {
        return (DialogConfirmBinding) binding$delegate.getValue();
    }
}
