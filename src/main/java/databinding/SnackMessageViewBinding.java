/*
 * Holds the views of a snack-style message: an icon, a message text and a primary action button
 * inside a card that sits in a frame root. The constructor stores the views unchecked, and the
 * root is private, reachable only through getRoot.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

// View binding for res/layout/snack_message_view.xml, written like the generated code
public final class SnackMessageViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView tsbIcon;

    @NonNull
    public final TextView tsbMessage;

    @NonNull
    public final AppCompatImageButton tsbPrimaryAction;

    /**
     * The card is a child distinct from rootView; getRoot returns the outer frame, not this card.
     */
    @NonNull
    public final CardView tsbRoot;

    public SnackMessageViewBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView tsbIcon, @NonNull TextView tsbMessage, @NonNull AppCompatImageButton tsbPrimaryAction, @NonNull CardView tsbRoot) {
        this.rootView = rootView;
        this.tsbIcon = tsbIcon;
        this.tsbMessage = tsbMessage;
        this.tsbPrimaryAction = tsbPrimaryAction;
        this.tsbRoot = tsbRoot;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
