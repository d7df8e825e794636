/*
 * Handles a picked color string by tinting the profile background card with it and passing the
 * event name PROFILE_PHOTO_CLICK_COLOR, with the color in a bundle, to jc.a_2.a().a.b.
 */
package ixvelio.app.remove.screen.profilephoto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import androidx.core.os.BundleKt;

import android.graphics.Color;
import android.os.Bundle;


public final class ColorPickedListener extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ProfilePhotoActivity activity;
    
    public ColorPickedListener(ProfilePhotoActivity activity) {
        super(1);
        this.activity = activity;
    }
    
    @Override
    public final Unit invoke(Object p0) {
        // The color must be a string that Color.parseColor accepts, such as "#FF0000" or "red";
        // any other string makes parseColor throw IllegalArgumentException before anything is
        // reported.
        String color = (String) p0;
        activity.getBinding().imBackground.setCardBackgroundColor(Color.parseColor(color));
        Bundle bundle = BundleKt.bundleOf(new Pair<>("color", color));
        jc.a_2.a().a.b(null, "PROFILE_PHOTO_CLICK_COLOR", bundle, false);
        return Unit.INSTANCE;
    }
}
