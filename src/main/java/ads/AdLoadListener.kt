package ads

/**
 * Told when a banner from BannerManager has loaded or failed.
 */
interface AdLoadListener {
    fun onAdLoaded()

    fun onAdFailed()
}
