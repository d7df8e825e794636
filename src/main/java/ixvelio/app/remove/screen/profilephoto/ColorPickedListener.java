package ixvelio.app.remove.screen.profilephoto;

import android.graphics.Color;
import android.os.Bundle;

import androidx.lifecycle.w0_2;

/**
 * Handles a picked color string by tinting the photo card and logging the choice.
 */
public final class ColorPickedListener extends di.l_2 implements ci.l_2 {
    public final ProfilePhotoActivity activity;
    
    public ColorPickedListener(ProfilePhotoActivity activity) {
        super(1);
        this.activity = activity;
    }
    
    @Override
    public final Object invoke(Object p0) {
        String color = (String) p0;
        // Color.parseColor throws on a string it cannot parse, and in that case the event below is
        // never logged.
        activity.getBinding().photoCard.setCardBackgroundColor(Color.parseColor(color));
        Bundle bundle = w0_2.a(new qh.f_2<>("color", color));
        jc.a_2.a().a.b(null, "PROFILE_PHOTO_CLICK_COLOR", bundle, false);
        return qh.l_2.a;
    }
}
