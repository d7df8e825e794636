/*
 * Exposes the activity_enhance_image binding from app.databinding under this package's name,
 * adding no fields or behaviour of its own.
 */
package databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.remove.customview.BeforeAfterImageSlider;
import ixvelio.app.remove.customview.UnlockProBannerView;

/**
 * activity_enhance_image binding under the name the click listeners use.
 */
public class EnhanceActivityBinding extends app.databinding.EnhanceActivityBinding {
    /**
     * Being protected, this constructor is reachable only from subclasses and code in the
     * databinding package.
     */
    protected EnhanceActivityBinding(ConstraintLayout rootView, LinearLayout actionButton, View blockView,
            TextView btnRetry, LinearLayout btnSelectModel, FrameLayout contentView, ConstraintLayout headerView,
            ImageView imgBack, EpoxyRecyclerView rvFace, ViewStub stubTutorial, TextView tvPreset2X,
            TextView tvPreset4X, TextView tvResult1, TextView tvResult2, TextView tvResult3, TextView tvSave,
            TextView tvUnlockPro, BeforeAfterImageSlider vSnapPad, UnlockProBannerView vUnlockPro) {
        // Every view goes straight to the parent constructor in the same order, so any change to
        // the parent's parameter list must be mirrored here.
        super(rootView, actionButton, blockView, btnRetry, btnSelectModel, contentView, headerView, imgBack, rvFace, stubTutorial, tvPreset2X, tvPreset4X, tvResult1, tvResult2, tvResult3, tvSave, tvUnlockPro, vSnapPad, vUnlockPro);
    }
}
