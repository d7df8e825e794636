/*
 * Creates ironSource banners and passes their load outcome to an AdLoadListener. loadBanner
 * returns the layout before loading finishes, and destroyBanner must later get that same layout to
 * release it.
 */
package ads

import android.app.Activity
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener

/**
 * ironSource banners. The caller adds the returned layout to its screen and destroys it when the
 * screen pauses.
 */
object BannerManager {

    @JvmStatic
    fun loadBanner(activity: Activity, placement: String, listener: AdLoadListener): IronSourceBannerLayout? {
        // Standard banner size. The result of the load below arrives later on the listener, not in
        // the return value.
        val banner = IronSource.createBanner(activity, ISBannerSize.BANNER)
        banner.setLevelPlayBannerListener(object : LevelPlayBannerListener {
            // Only load success and failure are passed on; click and screen events are dropped.
            override fun onAdLoaded(adInfo: AdInfo) = listener.onAdLoaded()
            override fun onAdLoadFailed(error: IronSourceError) = listener.onAdFailed()
            override fun onAdClicked(adInfo: AdInfo) {}
            override fun onAdLeftApplication(adInfo: AdInfo) {}
            override fun onAdScreenPresented(adInfo: AdInfo) {}
            override fun onAdScreenDismissed(adInfo: AdInfo) {}
        })
        IronSource.loadBanner(banner, placement)
        return banner
    }

    @JvmStatic
    fun destroyBanner(banner: IronSourceBannerLayout) {
        IronSource.destroyBanner(banner)
    }
}
