/*
 * Holds the views of the upgrade banner, a bottom frame plus body and sale texts, with a private
 * root reachable through getRoot. The constructor stores them unchecked, and there is no inflate
 * or bind here.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

// View binding for res/layout/view_unlock_pro_banner.xml, written like the generated code
public final class UnlockProBannerBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout bottomView;

    @NonNull
    public final TextView tvBody;

    @NonNull
    public final TextView tvSale;

    public UnlockProBannerBinding(@NonNull View rootView, @NonNull FrameLayout bottomView, @NonNull TextView tvBody, @NonNull TextView tvSale) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.tvBody = tvBody;
        this.tvSale = tvSale;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }
}
