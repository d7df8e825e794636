/*
 * Snack message widget: a LinearLayout that inflates snack_message_view into itself and binds its
 * icon, message, action button and card root. Its setters change the color, icon and message. The
 * close button runs a caller-supplied callback through ButtonClickListener kind 0.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.ads.oi0;

import databinding.SnackMessageViewBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ixvelio.app.remove.R;

public final class SnackMessageView extends LinearLayout {

    public final SnackMessageViewBinding binding;

    public SnackMessageView(FragmentActivity context) {
        super(context);
        // Inflated with attachToRoot false and then added explicitly, so the inflated root becomes
        // this view's child.
        View inflate = LayoutInflater.from(context).inflate(R.layout.snack_message_view, this, false);
        addView(inflate);
        // missingId is advanced before each lookup, so a null result reports the view that was
        // absent. Any absent view aborts construction with NullPointerException, and binding is
        // assigned only when all four views are found.
        int missingId = R.id.tsbIcon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) oi0.d(R.id.tsbIcon, inflate);
        if (appCompatImageView != null) {
            missingId = R.id.tsbMessage;
            TextView textView = (TextView) oi0.d(R.id.tsbMessage, inflate);
            if (textView != null) {
                missingId = R.id.tsbPrimaryAction;
                AppCompatImageButton appCompatImageButton = (AppCompatImageButton) oi0.d(R.id.tsbPrimaryAction, inflate);
                if (appCompatImageButton != null) {
                    missingId = R.id.tsbRoot;
                    CardView cardView = (CardView) oi0.d(R.id.tsbRoot, inflate);
                    if (cardView != null) {
                        this.binding = new SnackMessageViewBinding((FrameLayout) inflate, appCompatImageView, textView, appCompatImageButton, cardView);
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Takes a color resource id, not a color value, and resolves it against this view's context.
     */
    public final void setColor(int colorRes) {
        CardView cardView = this.binding.tsbRoot;
        Context context = getContext();
        cardView.setCardBackgroundColor(ContextCompat.getColor(context, colorRes));
    }

    public final void setIcon(int iconRes) {
        this.binding.tsbIcon.setImageResource(iconRes);
    }

    public final void setMessage(CharSequence message) {
        this.binding.tsbMessage.setText(message);
    }

    /**
     * Replaces any earlier click listener on the action button with one that invokes onClose.
     */
    public final void setOnClosePressedListener(Function0<Unit> onClose) {
        this.binding.tsbPrimaryAction.setOnClickListener(new ButtonClickListener(onClose, 0));
    }
}
