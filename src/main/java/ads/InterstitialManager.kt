package ads

/**
 * Interstitial under the name the enhance screen uses; hands on to AdManager.showAd.
 */
object InterstitialManager {
    suspend fun showInterstitial(placement: String, checkEditorTime: Boolean) {
        AdManager.showAd(placement, checkEditorTime)
    }
}
