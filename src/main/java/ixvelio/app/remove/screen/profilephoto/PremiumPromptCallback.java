/*
 * Reacts to the tier selection dialog. Choosing an upgrade stores the callback as the activity's
 * pending action and opens the premium plan screen through the activity's result launcher.
 * Dismissing the dialog runs the callback through RunPendingActionJob.
 */
package ixvelio.app.remove.screen.profilephoto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Intent;


import app.dialog.TierSelectionDialogFragment;

import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

public final class PremiumPromptCallback implements TierSelectionDialogFragment.SelectionListener {
    public final ProfilePhotoActivity activity;
    public final Function0<Unit> callback;
    
    public PremiumPromptCallback(ProfilePhotoActivity activity, Function0<Unit> callback) {
        this.activity = activity;
        this.callback = callback;
    }
    
    @Override
    public final void onUpgradeSelected() {
        Function0<Unit> callback = this.callback;
        ProfilePhotoActivity activity = this.activity;
        // The callback is stored before the launch, so the activity holds the action while the
        // plan screen is open.
        activity.setPendingAction(callback);
        Intent intent = PremiumPlanActivity.Companion.newIntent("select_profile_photo_popup", false, activity);
        activity.getResultLauncher().launch(intent);
    }
    
    @Override
    public final void onDismissed() {
        ProfilePhotoActivity activity = this.activity;
        new RunPendingActionJob(callback, activity).start();
    }
}
