package app.remove.editor

import ads.AdManager
import kotlinx.coroutines.delay

internal suspend fun showAds() {

  // Waits 500 ms before asking AdManager to show the ad.
  delay(500)

  AdManager.showAd(adsOption = "INT_Remove_Objects", checkEditorTime = true)
}
