// Stand-in for the ironSource (LevelPlay) ads SDK, which is not served here. There is no ad
// network behind it: every ad loads at once, and showing one reports opened, shown and closed
// (a rewarded video also reports its reward), so the app's free path goes on.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

/**
 * All ad state is static and every callback is posted to the main looper, so it arrives after the
 * calling method returns. Interstitials become ready only after init, and each show clears that
 * flag.
 */
public final class IronSource {

    public enum AD_UNIT {
        REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static LevelPlayInterstitialListener interstitialListener;
    private static LevelPlayRewardedVideoListener rewardedListener;
    private static boolean initialized;
    private static boolean interstitialReady;

    private IronSource() {
    }

    public static void init(Activity activity, String appKey, InitializationListener listener, AD_UNIT... adUnits) {
        initialized = true;
        if (listener != null) {
            MAIN.post(listener::onInitializationComplete);
        }
        if (rewardedListener != null) {
            final LevelPlayRewardedVideoListener rewarded = rewardedListener;
            MAIN.post(() -> rewarded.onAdAvailable(new AdInfo("rewarded_video")));
        }
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    /**
     * Does nothing here, whereas the library opens its integration test suite.
     */
    public static void launchTestSuite(Context context) {
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
        rewardedListener = listener;
    }

    public static void loadInterstitial() {
        interstitialReady = initialized;
        final LevelPlayInterstitialListener listener = interstitialListener;
        if (listener != null && interstitialReady) {
            MAIN.post(() -> listener.onAdReady(new AdInfo("interstitial")));
        }
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial(String placementName) {
        interstitialReady = false;
        final LevelPlayInterstitialListener listener = interstitialListener;
        if (listener == null) {
            return;
        }
        final AdInfo info = new AdInfo("interstitial");
        MAIN.post(() -> {
            listener.onAdOpened(info);
            listener.onAdShowSucceeded(info);
            listener.onAdClosed(info);
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return initialized;
    }

    /**
     * Reports a reward even when init never ran, though isRewardedVideoAvailable then gives false.
     */
    public static void showRewardedVideo(String placementName) {
        final LevelPlayRewardedVideoListener listener = rewardedListener;
        if (listener == null) {
            return;
        }
        final AdInfo info = new AdInfo("rewarded_video");
        MAIN.post(() -> {
            listener.onAdOpened(info);
            listener.onAdRewarded(new Placement(placementName), info);
            listener.onAdClosed(info);
        });
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        banner.onLoadRequested();
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.destroy();
    }
}
