package ads

/**
 * Rewarded ad under the name the enhance screen uses; hands on to AdManager.showRewardedAd.
 */
object AdsManager {
    suspend fun showRewardedAd(placement: String): Boolean = AdManager.showRewardedAd(placement)
}
