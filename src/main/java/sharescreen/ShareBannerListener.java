package sharescreen;

import android.view.View;

import ads.AdLoadListener;
import ixvelio.app.remove.screen.share.ShareImageToIxveLioActivity;

/**
 * Banner of the share screen: the slot shows once the banner has loaded and is emptied and hidden
 * when it fails.
 */
public final class ShareBannerListener implements AdLoadListener {
    public final ShareImageToIxveLioActivity activity;

    public ShareBannerListener(ShareImageToIxveLioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.getBinding().adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailed() {
        activity.getBinding().adView.removeAllViews();
        activity.getBinding().adView.setVisibility(View.GONE);
    }
}
