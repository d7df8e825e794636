package ixvelio.app.remove.screen.profilephoto;

import android.view.View;

public final class RetryVisibilityListener extends di.l_2 implements ci.l_2 {
    public final ProfilePhotoActivity activity;
    
    public RetryVisibilityListener(ProfilePhotoActivity activity) {
        super(1);
        this.activity = activity;
    }
    
    @Override
    public final Object invoke(Object p0) {
        boolean visible = (Boolean) p0;
        View retryLayout = activity.getBinding().retryLayout;
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden retry layout takes up no space.
        retryLayout.setVisibility(visible ? 0 : 8);
        return qh.l_2.a;
    }
}
