package ixvelio.app.remove.screen.removebg.editbackground

import ads.AdsManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Free path of the download popup on the edit-background save: the image is saved once a rewarded
 * ad (the remove-background placement) has been watched. The decompiled caller passes a
 * completion too; the launcher supplies its own.
 */
class OnPremiumDialogDismissedAction(
    private val fragment: EditBackgroundFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (AdsManager.showRewardedAd("RV_Save_RemoveBG")) {
            fragment.viewModel.save()
        }
    }
}
