/*
 * Shows the save interstitial through AdManager, then the activity's interstitial helper, one
 * after the other.
 */
package app.anime.result

import app.ads.AdManager
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity

class AnimeResultSaveAdCoroutine(private val activity: AnimeResultActivity) {

    suspend fun save() {
        AdManager.showInterstitial("INT_Save_AnimeAI", false)
        activity.interstitialHelper().show()
    }

}
