package ixvelio.app.remove.screen.profilephoto;

import android.content.Intent;

import androidx.lifecycle.x_2;

import app.dialog.TierSelectionDialogFragment;

import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

/**
 * Routes the tier dialog's answer for one pending action.
 */
public final class PremiumPromptCallback implements TierSelectionDialogFragment.SelectionListener {
    public final ProfilePhotoActivity activity;
    public final ci.a_2<qh.l_2> callback;
    
    public PremiumPromptCallback(ProfilePhotoActivity activity, ci.a_2<qh.l_2> callback) {
        this.activity = activity;
        this.callback = callback;
    }
    
    @Override
    public final void onPremiumSelected() {
        ci.a_2<qh.l_2> callback = this.callback;
        ProfilePhotoActivity activity = this.activity;
        // On the premium path the action is stored in pendingPremiumAction instead of being run
        // here.
        activity.pendingPremiumAction = callback;
        // The "select_profile_photo_popup" string is passed as-is to newIntent.
        Intent intent = PremiumPlanActivity.Companion.newIntent("select_profile_photo_popup", false, activity);
        activity.premiumLauncher.b(intent);
    }
    
    @Override
    public final void onFreeSelected() {
        ProfilePhotoActivity activity = this.activity;
        // On the free path the action runs inside a RunPendingActionJob launched from the
        // activity, not on this call.
        x_2.d(activity).h(new RunPendingActionJob(callback, activity, null));
    }
}
