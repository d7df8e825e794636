package ixvelio.app.remove.screen.profilephoto;

import android.os.Bundle;

import androidx.lifecycle.w0_2;

/**
 * Handles the save button.
 */
public final class SaveClickListener extends di.l_2 implements ci.l_2 {
    public final ProfilePhotoActivity activity;
    
    public SaveClickListener(ProfilePhotoActivity activity) {
        super(1);
        this.activity = activity;
    }
    
    @Override
    public final Object invoke(Object p0) {
        ProfilePhotoActivity activity = this.activity;
        ProfilePhotoViewModel.SelectionState selection = ProfilePhotoActivity.getCurrentSelection(activity);
        // With no current selection, nothing is saved and no event is logged.
        if (selection != null) {
            // The save is wrapped in a SaveImageAction and gated by requirePremium. The event
            // below is logged right away, whether or not the save later runs.
            ProfilePhotoActivity.requirePremium(activity, new SaveImageAction(activity, selection));
            String text = selection.ratio.getText();
            String colorHex = selection.colorHex;
            Bundle bundle = w0_2.a(new qh.f_2<>("color", colorHex), new qh.f_2<>("size", text));
            jc.a_2.a().a.b(null, "PROFILE_PHOTO_CLICK_SAVE_IMAGE", bundle, false);
        }
        return qh.l_2.a;
    }
}
