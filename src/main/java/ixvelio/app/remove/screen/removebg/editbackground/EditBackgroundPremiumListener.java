/*
 * Reacts to the choice made in a TierSelectionDialogFragment shown from the edit-background
 * screen. Upgrading starts the premium plan screen through the fragment's editorLauncher.
 * Dismissing runs OnPremiumDialogDismissedAction once the fragment is started.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import app.dialog.TierSelectionDialogFragment;

import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

public final class EditBackgroundPremiumListener implements TierSelectionDialogFragment.SelectionListener {
    public final EditBackgroundFragment fragment;

    public EditBackgroundPremiumListener(EditBackgroundFragment editBackgroundFragment) {
        this.fragment = editBackgroundFragment;
    }

    @Override // app.dialog.TierSelectionDialogFragment.SelectionListener
    public final void onUpgradeSelected() {
        EditBackgroundFragment editBackgroundFragment = this.fragment;
        androidx.fragment.app.r_2 launcher = editBackgroundFragment.editorLauncher;
        int i = PremiumPlanActivity.DEFAULT;
        // The intent carries the source tag "select_remove_bg_download_popup", false, and the
        // fragment's c0() value.
        launcher.b(PremiumPlanActivity.Companion.createIntent("select_remove_bg_download_popup", false, editBackgroundFragment.c0()));
    }

    @Override // app.dialog.TierSelectionDialogFragment.SelectionListener
    public final void onDismissed() {
        int i = EditBackgroundFragment.REQUEST_CODE;
        EditBackgroundFragment editBackgroundFragment = this.fragment;
        editBackgroundFragment.getClass();
        // Unlike the loading handler, this uses the fragment's own lifecycle scope rather than its
        // view lifecycle, so it does not depend on the view being present.
        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(editBackgroundFragment).launchWhenStarted(new OnPremiumDialogDismissedAction(editBackgroundFragment, null));
    }
}
