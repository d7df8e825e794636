package app.restore

import ixvelio.app.remove.screen.restore.RestorationActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * showSavingAds as a coroutine block, for the click listeners that launch it in the activity's
 * lifecycle scope. The continuation argument is unused.
 */
class ShowSavingAdsTask(
    private val activity: RestorationActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.showSavingAds()
    }
}
