/*
 * Waits 500 ms, then requests the INT_Remove_Objects ad with editor-time checking.
 */
package app.remove.editor

import ads.AdManager
import app.coroutine.FlowUtils

internal suspend fun showAds() {

  FlowUtils.delayCoroutine(500)

  AdManager.showAd(adsOption = "INT_Remove_Objects", checkEditorTime = true)
}
