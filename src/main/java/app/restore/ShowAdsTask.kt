/*
 * Waits 500 ms, then asks AdManager to show the interstitial ad for the restore flow.
 */
package app.restore

import ads.AdManager
import kotlinx.coroutines.delay

internal suspend fun showAds() {
    delay(500L)
    AdManager.showInterstitialAd("INT_Doing_Restore", true)
}
