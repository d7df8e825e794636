/*
 * A reusable confirmation dialog fragment. Callers fill in a title, a message, an optional icon
 * and up to two labelled actions before the dialog is shown. onViewCreated then copies those
 * fields into a lazily inflated binding and hides each view whose value is absent. The dialog is
 * 80% of the screen wide, the user cannot cancel it, and an optional callback runs after each
 * dismissal. The fields must be set before the view is created, because they are read only in
 * onViewCreated.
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

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.internal.ads.oi0;

import app.device.AppUtils;
import app.ui.listeners.ActionClickListener2;
import databinding.CommonDialogBinding;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.R;
import androidx.fragment.app.DialogFragment;

public final class CommonDialogFragment extends DialogFragment {
    public static final int DEFAULT_FLAG;

    /**
     * Runs after the dialog is dismissed; callers see it as onCleared.
     */
    public Function0<Unit> onDismissCallback;

    /**
     * An empty title hides the title view.
     */
    public String titleText = "";

    public CharSequence contentText = "";

    /**
     * Drawable resource for the icon; null hides the icon view.
     */
    public Integer iconResId;
    /**
     * Drives the primary button: null hides it, and otherwise its label becomes the button text.
     */
    public SelectionListener primaryAction;

    /**
     * Drives the secondary button; its label becomes the button text.
     */
    public SelectionListener secondaryAction;

    /**
     * Lazy wrapper around BindingInflater; the layout is inflated on the first getBinding call and
     * the same binding is reused afterwards.
     */
    public final Lazy binding = oi0.g(new BindingInflater());

    /**
     * Applied to both the title and the message; 17 is the value of Gravity.CENTER.
     */
    public int textGravity = 17;

    static {
        DEFAULT_FLAG = 0;
    }

    final class BindingInflater extends Lambda<CommonDialogBinding> implements Function0<CommonDialogBinding> {

        BindingInflater() {
            super(0);
        }

        @Override
        public final CommonDialogBinding invoke() {
            // Inflated with no parent, so onCreateView returns the root itself.
            View view = CommonDialogFragment.this.getLayoutInflater().inflate(R.layout.dialog_common, null, false);

            // missingId always holds the id being looked up, so when a lookup returns null the
            // exception names the first missing view. Example: if ivIcon and tvContent exist but
            // tvTitle does not, the message ends with the resource name of R.id.tvTitle.
            int missingId = R.id.ivIcon;

            ImageView imageView = (ImageView) oi0.d(R.id.ivIcon, view);

            if (imageView != null) {
                missingId = R.id.tvContent;

                TextView textView = (TextView) oi0.d(R.id.tvContent, view);

                if (textView != null) {
                    missingId = R.id.tvTitle;

                    TextView textView2 = (TextView) oi0.d(R.id.tvTitle, view);

                    if (textView2 != null) {
                        missingId = R.id.vPrimary;

                        AppCompatButton appCompatButton = (AppCompatButton) oi0.d(R.id.vPrimary, view);

                        if (appCompatButton != null) {
                            missingId = R.id.vSecondary;

                            AppCompatButton appCompatButton2 = (AppCompatButton) oi0.d(R.id.vSecondary, view);

                            if (appCompatButton2 != null) {
                                return new CommonDialogBinding((LinearLayout) view, imageView, textView, textView2, appCompatButton, appCompatButton2);
                            }
                        }
                    }
                }
            }

            String resourceName = view.getResources().getResourceName(missingId);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    // Property names the Kotlin callers use, handing on to the fields above
    public final String getTitle() {
        return this.titleText;
    }

    public final void setTitle(String title) {
        this.titleText = title;
    }

    public final CharSequence getMessage() {
        return this.contentText;
    }

    public final void setMessage(CharSequence message) {
        this.contentText = message;
    }

    public final SelectionListener getPositiveListener() {
        return this.primaryAction;
    }

    public final void setPositiveListener(SelectionListener listener) {
        this.primaryAction = listener;
    }

    public final SelectionListener getNegativeListener() {
        return this.secondaryAction;
    }

    public final void setNegativeListener(SelectionListener listener) {
        this.secondaryAction = listener;
    }

    public final Integer getIconRes() {
        return this.iconResId;
    }

    public final void setIconRes(Integer iconRes) {
        this.iconResId = iconRes;
    }

    public final Function0<Unit> getOnCleared() {
        return this.onDismissCallback;
    }

    public final void setOnCleared(Function0<Unit> onCleared) {
        this.onDismissCallback = onCleared;
    }

    public final CommonDialogBinding getBinding() {
        return (CommonDialogBinding) this.binding.getValue();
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

        // Back presses and touches outside do not cancel the dialog; it closes only when it is
        // dismissed in code.
        setCancelable(false);

        // Usually the first read of the binding, so the layout is inflated here.
        LinearLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

        return root;

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        TextView textView = getBinding().tvTitle;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");

        int length = this.titleText.length();
        boolean secondaryVisible = false;

        boolean titleHidden = length <= 0;
        // 8 is View.GONE and 0 is View.VISIBLE; a title of length 0 is removed from the layout.
        textView.setVisibility(titleHidden ? 8 : 0);

        getBinding().tvTitle.setText(this.titleText);
        getBinding().tvContent.setText(this.contentText);

        AppCompatButton appCompatButton = getBinding().vSecondary;

        Intrinsics.checkNotNullExpressionValue(appCompatButton, "binding.vSecondary");
        SelectionListener selectionListener = this.secondaryAction;

        String label = null;

        // The secondary button is shown only when it has a non-empty label
        if (selectionListener != null) {

            label = selectionListener.getLabel();

            if (!AppUtils.booleanOrFalse(label != null ? Boolean.valueOf(label.length() == 0) : null)) {
                secondaryVisible = true;
            } else {
                secondaryVisible = false;
            }
        }

        appCompatButton.setVisibility(secondaryVisible ? 0 : 8);


        AppCompatButton appCompatButton2 = getBinding().vPrimary;

        Intrinsics.checkNotNullExpressionValue(appCompatButton2, "binding.vPrimary");
        // The primary button shows whenever an action is set, even if its label is empty or null.
        appCompatButton2.setVisibility(this.primaryAction != null ? 0 : 8);

        // With no action the text is set to null; in that case the button has already been hidden
        // above.
        getBinding().vSecondary.setText(this.secondaryAction != null ? this.secondaryAction.getLabel() : null);
        getBinding().vPrimary.setText(this.primaryAction != null ? this.primaryAction.getLabel() : null);

        Integer iconResId = this.iconResId;

        // Without an icon id the image view keeps whatever drawable the layout gives it, but it is
        // hidden just below.
        if (iconResId != null) {
            getBinding().ivIcon.setImageResource(iconResId.intValue());
        }

        ImageView imageView = getBinding().ivIcon;

        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivIcon");
        imageView.setVisibility(this.iconResId != null ? 0 : 8);

        getBinding().tvTitle.setGravity(this.textGravity);
        getBinding().tvContent.setGravity(this.textGravity);

        // Click handling goes to listener objects that get this fragment and a code: 2 for the
        // secondary button and 1 for the primary.
        getBinding().vSecondary.setOnClickListener(new ActionClickListener2(this, 2));
        getBinding().vPrimary.setOnClickListener(new ClickDispatcher2(this, 1));

    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Window window = dialog.getWindow();
        if (window != null) {
            // The width is 80% of the screen width, and -2 is WRAP_CONTENT for the height.
            // Example: a screen 1080 px wide gives (int) 864.0, so 864 px.
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8d), -2);
        }
        return dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // super handles the dismissal first, then onDismissCallback runs.
        super.onDismiss(dialog);
        Function0<Unit> callback = this.onDismissCallback;

        if (callback != null) {
            callback.invoke();
        }
    }
}
