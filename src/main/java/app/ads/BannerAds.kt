package app.ads

import android.app.Activity
import ads.AdLoadListener
import ads.BannerManager
import com.ironsource.mediationsdk.IronSourceBannerLayout

/**
 * Banner under the names the anime effect picker uses; hands on to ads.BannerManager.
 */
object BannerAds {
    fun load(activity: Activity, placement: String, listener: AdLoadListener): IronSourceBannerLayout? =
        BannerManager.loadBanner(activity, placement, listener)

    fun destroy(banner: IronSourceBannerLayout) {
        BannerManager.destroyBanner(banner)
    }
}
