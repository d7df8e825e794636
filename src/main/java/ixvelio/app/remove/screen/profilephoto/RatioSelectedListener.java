/*
 * Handles a size chosen in the ratio list by applying it to the activity and passing the ratio's
 * text under "size" with the event name PROFILE_PHOTO_CLICK_SIZE.
 */
package ixvelio.app.remove.screen.profilephoto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import androidx.core.os.BundleKt;

import android.os.Bundle;


import ixvelio.app.remove.data.ProfilePhotoConfig;

public final class RatioSelectedListener extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ProfilePhotoActivity activity;
    
    public RatioSelectedListener(ProfilePhotoActivity activity) {
        super(1);
        this.activity = activity;
    }
    
    @Override
    public final Unit invoke(Object p0) {
        // The argument must be a non-null ProfilePhotoRatio, because getText is called on it
        // without a null check.
        ProfilePhotoConfig.ProfilePhotoRatio ratio = (ProfilePhotoConfig.ProfilePhotoRatio) p0;
        // The ratio is applied before the report, so the screen has already updated if the report
        // call throws.
        ProfilePhotoActivity.applyRatio(activity, ratio);
        String text = ratio.getText();
        Bundle bundle = BundleKt.bundleOf(new Pair<>("size", text));
        jc.a_2.a().a.b(null, "PROFILE_PHOTO_CLICK_SIZE", bundle, false);
        return Unit.INSTANCE;
    }
}
