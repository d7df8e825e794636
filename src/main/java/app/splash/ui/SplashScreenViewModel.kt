/*
 * Splash view model holding two state flows, adsLoading and screenMode, which the loading
 * coroutines update, and the ad steps those coroutines call in order. initAds gives SDK setup up
 * to 30 seconds. loadAndShowOpenAds returns at once when ads are disabled. Otherwise it either
 * starts an open-ad load in the background and waits two seconds, or waits up to 30 seconds for
 * the load, logs how long that took and shows the ad.
 */
package app.splash.ui

import android.app.Activity
import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.ads.AdsLoader
import app.base.BaseViewModel
import app.extensions.orFalse
import app.remoteconfig.BitmapHandler
import app.remoteconfig.RemoteConfigRepository
import app.service.TransactionRecordService
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import ixvelio.app.remove.repository.SubscriptionRepository

class SplashScreenViewModel(
    context: Context,
    call: TransactionRecordService,
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository
) : BaseViewModel(
    context,
    call,
    bitmapHandler,
    subscriptionRepository
) {
    /**
     * Starts true, so the screen treats ads as loading before any coroutine sets it.
     */
    val adsLoading = MutableStateFlow(true)
    /**
     * Null until a mode is chosen.
     */
    val screenMode = MutableStateFlow<Mode?>(null)

    enum class Mode {
        MAIN, PREMIUM
    }

    suspend fun initAds(activity: Activity) {
        withTimeoutOrNull(30000L) { AdsLoader.initialize(activity) }
            ?: jm.a_2.a.g(Throwable("Cannot init ads sdk"))
    }

    suspend fun loadAndShowOpenAds() {
        if (!RemoteConfigRepository.isAdsEnabled()) {
            return
        }
        val shouldShowPremiumPopup =
            RemoteConfigRepository.subscriptionConfig.value?.shouldShowPremiumPopup.orFalse()
        if (shouldShowPremiumPopup) {
            // The load is launched in viewModelScope and not awaited, and no ad is shown on this
            // path.
            viewModelScope.launch { AdsLoader.loadOpenAd() }
            delay(2000L)
            return
        }
        val start = System.currentTimeMillis()
        withTimeoutOrNull(30000L) { AdsLoader.loadOpenAd() }
        // Measured around the timeout, so a load that times out gives a delta of about 30000 ms.
        val delta = System.currentTimeMillis() - start
        jc.a_2.a().a
            .b(null, "OPEN_ADS_LOAD_TIME", bundleOf("load_time" to delta), false)
        AdsLoader.showAd("INT_Open_App", false)
    }
}
