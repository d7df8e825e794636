/*
 * Inflates the upgrade banner layout into itself, checks that each required child view exists, and
 * keeps a binding to the bottom view and the two text views. setDiscount then shows either the
 * sale badge or the body text, depending on the discount value.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.oi0;

import ixvelio.app.remove.R;

import databinding.UnlockProBannerBinding;

public final class UnlockProBannerView extends ConstraintLayout {
    public final UnlockProBannerBinding binding;

    public UnlockProBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_unlock_pro_banner, this);
        // id always holds the view currently being looked up, so if a lookup fails the exception
        // names the first missing view.
        int id = R.id.bottom_view;
        FrameLayout bottomView = (FrameLayout) oi0.d(R.id.bottom_view, this);
        if (bottomView != null) {
            id = R.id.ivIcon;
            if ((ImageView) oi0.d(R.id.ivIcon, this) != null) {
                id = R.id.ivUnlockProBanner;
                if ((AppCompatImageView) oi0.d(R.id.ivUnlockProBanner, this) != null) {
                    id = R.id.tvBody;
                    TextView tvBody = (TextView) oi0.d(R.id.tvBody, this);
                    if (tvBody != null) {
                        id = R.id.tvSale;
                        TextView tvSale = (TextView) oi0.d(R.id.tvSale, this);
                        if (tvSale != null) {
                            id = R.id.tvTitle;
                            if ((TextView) oi0.d(R.id.tvTitle, this) != null) {
                                // The icon, banner image and title are only checked for presence;
                                // the binding keeps bottomView, tvBody and tvSale.
                                binding = new UnlockProBannerBinding(this, bottomView, tvBody, tvSale);
                                return;
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the nested lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(id)));
    }

    public final void setDiscount(int value) {
        UnlockProBannerBinding unlockProBannerBinding = this.binding;
        TextView tvSale = unlockProBannerBinding.tvSale;
        // 0 is View.VISIBLE and 8 is View.GONE. A value of 30 shows the badge with text formatted
        // from 30 and hides the body; 0 does the reverse; a negative value hides both.
        tvSale.setVisibility(value > 0 ? 0 : 8);
        tvSale.setText(tvSale.getResources().getString(R.string.premium_plan_badge_sale_up_to, value));

        View tvBody = unlockProBannerBinding.tvBody;
        tvBody.setVisibility(value == 0 ? 0 : 8);
    }
}
