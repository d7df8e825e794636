/*
 * Shows or hides the retry layout from a Boolean flag.
 */
package ixvelio.app.remove.screen.profilephoto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;

public final class RetryVisibilityListener extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ProfilePhotoActivity activity;
    
    public RetryVisibilityListener(ProfilePhotoActivity activity) {
        super(1);
        this.activity = activity;
    }
    
    @Override
    public final Unit invoke(Object p0) {
        // Unboxing means a null argument throws NullPointerException.
        boolean visible = (Boolean) p0;
        View retryLayout = activity.getBinding().retryLayout;
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden layout takes no space.
        retryLayout.setVisibility(visible ? 0 : 8);
        return Unit.INSTANCE;
    }
}
