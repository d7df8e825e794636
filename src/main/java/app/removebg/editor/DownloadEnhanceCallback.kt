package app.removebg.editor

import androidx.lifecycle.lifecycleScope
import app.dialog.TierSelectionDialogFragment
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import kotlinx.coroutines.launch

/**
 * Answer of the download popup on the main editor's save: upgrade opens the premium plans, the
 * free path watches a rewarded ad and then saves.
 */
class DownloadEnhanceCallback(
    private val fragment: RemoveBackgroundMainEditorFragment
) : TierSelectionDialogFragment.SelectionListener {

    override fun onUpgradeSelected() {
        fragment.startActivity(
            PremiumPlanActivity.createIntent("select_remove_bg_download_popup", false, fragment.requireContext())
        )
    }

    override fun onDismissed() {
        fragment.lifecycleScope.launch { SavingAdsLauncher(fragment).showSavingAds() }
    }
}
