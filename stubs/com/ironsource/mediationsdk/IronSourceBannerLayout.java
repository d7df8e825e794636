// Stand-in for the ironSource ads SDK (see IronSource.java): the banner view, a plain grey
// strip of the banner's size that reports itself loaded.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

/**
 * A load posts onAdLoaded to the main looper only while a listener is set and before destroy,
 * which silences every later load.
 */
public class IronSourceBannerLayout extends FrameLayout {
    private final ISBannerSize size;
    private LevelPlayBannerListener listener;
    private boolean destroyed;

    public IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
        setBackgroundColor(Color.LTGRAY);
        float density = activity.getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (size.getHeight() * density));
    }

    public ISBannerSize getSize() {
        return size;
    }

    public void setLevelPlayBannerListener(LevelPlayBannerListener listener) {
        this.listener = listener;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    void onLoadRequested() {
        final LevelPlayBannerListener current = listener;
        if (current != null && !destroyed) {
            new Handler(Looper.getMainLooper()).post(() -> current.onAdLoaded(new AdInfo("banner")));
        }
    }

    void destroy() {
        destroyed = true;
        listener = null;
    }
}
