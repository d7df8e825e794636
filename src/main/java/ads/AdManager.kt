package ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.remoteconfig.RemoteConfigRepository
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.InitializationListener
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener
import ixvelio.app.remove.R
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

/**
 * ironSource full-screen ads: SDK start, the interstitial (also used as the app-open ad) and the
 * rewarded video. Each show call returns once the ad has closed.
 */
object AdManager {
    @Volatile
    private var initialized = false

    private var lastInterstitialAt = 0L

    /** How long after a close without reward a late reward is still waited for. */
    private const val LATE_REWARD_WAIT_MS = 1_000L

    suspend fun initialize(activity: Activity) {
        if (initialized) return
        suspendCancellableCoroutine { continuation ->
            IronSource.init(
                activity,
                activity.getString(R.string.ironsource_app_key),
                InitializationListener { if (continuation.isActive) continuation.resume(Unit) },
                IronSource.AD_UNIT.INTERSTITIAL,
                IronSource.AD_UNIT.REWARDED_VIDEO,
                IronSource.AD_UNIT.BANNER
            )
        }
        initialized = true
    }

    /**
     * Loads the interstitial shown when the app opens.
     */
    suspend fun loadOpenAd() {
        loadInterstitial()
    }

    /** showAd under the name the restoration screen uses. */
    suspend fun showInterstitialAd(adsOption: String, checkEditorTime: Boolean) = showAd(adsOption, checkEditorTime)

    /**
     * Shows the interstitial for placement adsOption when ads are on. With checkEditorTime, it is
     * skipped while the placement's ADS_GRACE_PERIOD (seconds) since the last interstitial has
     * not passed.
     */
    suspend fun showAd(adsOption: String, checkEditorTime: Boolean) {
        if (!initialized || !RemoteConfigRepository.isAdsEnabled) return
        if (checkEditorTime) {
            val graceMs = (RemoteConfigRepository.adsGracePeriods[adsOption] ?: 0) * 1000L
            if (System.currentTimeMillis() - lastInterstitialAt < graceMs) return
        }
        if (!IronSource.isInterstitialReady() && !loadInterstitial()) return
        suspendCancellableCoroutine { continuation ->
            IronSource.setLevelPlayInterstitialListener(object : InterstitialCallbacks() {
                override fun onAdClosed(adInfo: AdInfo) {
                    if (continuation.isActive) continuation.resume(Unit)
                }

                override fun onAdShowFailed(error: IronSourceError, adInfo: AdInfo) {
                    Timber.w("Interstitial $adsOption failed: ${error.errorMessage}")
                    if (continuation.isActive) continuation.resume(Unit)
                }
            })
            IronSource.showInterstitial(adsOption)
        }
        lastInterstitialAt = System.currentTimeMillis()
    }

    /**
     * Shows the rewarded video for placement; true when the user earned the reward.
     */
    suspend fun showRewardedAd(placement: String): Boolean {
        if (!initialized || !IronSource.isRewardedVideoAvailable()) return false
        return suspendCancellableCoroutine { continuation ->
            var rewarded = false
            var closed = false
            IronSource.setLevelPlayRewardedVideoListener(object : LevelPlayRewardedVideoListener {
                override fun onAdAvailable(adInfo: AdInfo) {}
                override fun onAdUnavailable() {}
                override fun onAdOpened(adInfo: AdInfo) {}
                override fun onAdClicked(placement: Placement, adInfo: AdInfo) {}

                override fun onAdRewarded(placement: Placement, adInfo: AdInfo) {
                    rewarded = true
                    // The SDK may report the reward after the close.
                    if (closed && continuation.isActive) continuation.resume(true)
                }

                override fun onAdClosed(adInfo: AdInfo) {
                    closed = true
                    if (rewarded) {
                        if (continuation.isActive) continuation.resume(true)
                    } else {
                        // A reward still on its way counts; without one the ad ends unrewarded.
                        Handler(Looper.getMainLooper()).postDelayed({
                            if (continuation.isActive) continuation.resume(false)
                        }, LATE_REWARD_WAIT_MS)
                    }
                }

                override fun onAdShowFailed(error: IronSourceError, adInfo: AdInfo) {
                    if (continuation.isActive) continuation.resume(false)
                }
            })
            IronSource.showRewardedVideo(placement)
        }
    }

    private suspend fun loadInterstitial(): Boolean {
        if (!initialized) return false
        return suspendCancellableCoroutine { continuation ->
            IronSource.setLevelPlayInterstitialListener(object : InterstitialCallbacks() {
                override fun onAdReady(adInfo: AdInfo) {
                    if (continuation.isActive) continuation.resume(true)
                }

                override fun onAdLoadFailed(error: IronSourceError) {
                    if (continuation.isActive) continuation.resume(false)
                }
            })
            IronSource.loadInterstitial()
        }
    }

    private open class InterstitialCallbacks : LevelPlayInterstitialListener {
        override fun onAdReady(adInfo: AdInfo) {}
        override fun onAdLoadFailed(error: IronSourceError) {}
        override fun onAdOpened(adInfo: AdInfo) {}
        override fun onAdShowSucceeded(adInfo: AdInfo) {}
        override fun onAdShowFailed(error: IronSourceError, adInfo: AdInfo) {}
        override fun onAdClicked(adInfo: AdInfo) {}
        override fun onAdClosed(adInfo: AdInfo) {}
    }
}
