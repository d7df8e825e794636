package ixvelio.app.remove.screen.profilephoto;

import android.os.Bundle;

import androidx.lifecycle.w0_2;

import ixvelio.app.remove.data.ProfilePhotoConfig;

/**
 * Handles a chosen ratio by applying it and logging it.
 */
public final class RatioSelectedListener extends di.l_2 implements ci.l_2 {
    public final ProfilePhotoActivity activity;
    
    public RatioSelectedListener(ProfilePhotoActivity activity) {
        super(1);
        this.activity = activity;
    }
    
    @Override
    public final Object invoke(Object p0) {
        ProfilePhotoConfig.ProfilePhotoRatio ratio = (ProfilePhotoConfig.ProfilePhotoRatio) p0;
        // The ratio is applied before logging. The "size" parameter carries the value of
        // getText().
        ProfilePhotoActivity.applyRatio(activity, ratio);
        String text = ratio.getText();
        Bundle bundle = w0_2.a(new qh.f_2<>("size", text));
        jc.a_2.a().a.b(null, "PROFILE_PHOTO_CLICK_SIZE", bundle, false);
        return qh.l_2.a;
    }
}
