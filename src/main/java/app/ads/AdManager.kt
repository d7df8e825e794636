package app.ads

/**
 * The ads the anime result screen asks for, under its names; hands on to ads.AdManager.
 */
object AdManager {
    /** True when the rewarded ad was watched to the end. */
    suspend fun requestRewarded(placement: String): Boolean = ads.AdManager.showRewardedAd(placement)

    suspend fun showInterstitial(placement: String, checkEditorTime: Boolean) {
        ads.AdManager.showAd(placement, checkEditorTime)
    }
}
