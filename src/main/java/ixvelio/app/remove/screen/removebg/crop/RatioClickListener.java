/*
 * Receives ratio taps from RatioEpoxyController. It applies the ratio to the fragment's crop view,
 * then logs the choice as an analytics event with a short label.
 */
package ixvelio.app.remove.screen.removebg.crop;

import android.os.Bundle;

import androidx.lifecycle.w0_2;

import analytics.Analytics;

import kotlin.Pair;

import kotlin.NoWhenBranchMatchedException;

import java.util.Objects;

public final class RatioClickListener implements RatioEpoxyController.Callbacks {
    public final CropImageFragment fragment;

    public RatioClickListener(CropImageFragment cropImageFragment) {
        this.fragment = cropImageFragment;
    }

    @Override
    public final void onRatioSelected(Ratio ratio) {
        int flag = CropImageFragment.FLAG_NONE;
        // The ratio is applied before the label is chosen, so an unknown Ratio type still reaches
        // applyRatio before the throw below.
        this.fragment.applyRatio(ratio);
        String str;
        if (ratio instanceof Ratio.CustomRatio) {
            // For example, CustomRatio(16, 9) is logged as "16:9". These labels differ from the
            // item IDs the controller builds ("16-9", "original").
            str = ((Ratio.CustomRatio) ratio).width + ":" + ((Ratio.CustomRatio) ratio).height;
        } else if (Objects.equals(ratio, Ratio.FreeRatio.INSTANCE)) {
            str = "free";
        } else if (Objects.equals(ratio, Ratio.OriginalRatio.INSTANCE)) {
            str = "org";
        } else {
            throw new NoWhenBranchMatchedException();
        }
        Bundle bundle = w0_2.a(new Pair<>("ratio", str));
        Analytics.getInstance().tracker.logEvent(null, "REMOVEBG_RESULT_CROP_CLICK_RATIO", bundle, false);
    }
}
