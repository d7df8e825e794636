package ixvelio.app.remove.screen.skywizard

import ads.AdsManager
import androidx.lifecycle.lifecycleScope
import app.dialog.TierSelectionDialogFragment
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.launch

/**
 * Answer of the download popup on the sky wizard's save: upgrade opens the premium plans, the
 * free path saves once a rewarded ad has been watched.
 */
class SkyWizardSelectionListener(
    private val activity: SkyWizardActivity
) : TierSelectionDialogFragment.SelectionListener {

    override fun onUpgradeSelected() {
        activity.startActivity(PremiumPlanActivity.createIntent("sky_wizard", false, activity))
    }

    override fun onDismissed() {
        activity.lifecycleScope.launch {
            if (AdsManager.showRewardedAd("RV_Save_SkyWizard")) {
                activity.viewModel.requestSave()
            }
        }
    }
}
