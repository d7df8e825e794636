package ixvelio.app.remove.screen.profilephoto;

import com.google.android.gms.internal.ads.fm_2;

/**
 * Backs the colors property and starts from the empty list. Its c override rebuilds the controller's
 * models.
 */
public final class ColorListDelegate extends fm_2 {
    public final ProfilePhotoColorEpoxyController controller;
    
    public ColorListDelegate(ProfilePhotoColorEpoxyController controller) {
        super(kotlin.collections.CollectionsKt.emptyList());
        this.controller = controller;
    }
    
    @Override
    public final void c(kotlin.reflect.KProperty property) {
        controller.requestModelBuild();
    }
}
