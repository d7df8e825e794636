/*
 * Applies a loaded photo result to the screen: the profile image shows the result's Uri, and when
 * a ratio is present a matching size is selected and applied.
 */
package ixvelio.app.remove.screen.profilephoto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.data.ProfilePhotoConfig;

public final class PhotoResultListener extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ProfilePhotoActivity activity;
    
    public PhotoResultListener(ProfilePhotoActivity activity) {
        super(1);
        this.activity = activity;
    }
    
    @Override
    public final Unit invoke(Object p0) {
        ProfilePhotoViewModel.PhotoLoadResult result = (ProfilePhotoViewModel.PhotoLoadResult) p0;
        // A null result is ignored, so the image and the selected size stay as they were.
        if (result != null) {
            ProfilePhotoActivity activity = this.activity;
            activity.getBinding().imProfile.setImageURI(result.uri);
            Number aspectRatio = result.ratio;
            if (aspectRatio != null) {
                // For example, a ratio of 0.5 gives the strings "3.5" and "7.0" with unit "cm",
                // because 3.5 / 0.5 = 7.0.
                float floatValue = aspectRatio.floatValue();
                // 3.5 cm on one side, the other side follows the photo's aspect ratio
                ProfilePhotoConfig.ProfilePhotoRatio ratio = new ProfilePhotoConfig.ProfilePhotoRatio(String.valueOf(3.5F),
                        String.valueOf(3.5F / floatValue), "cm");
                ((ProfilePhotoRatioEpoxyController) activity.getRatioController()).setSelectedItem(ratio);
                // Setting it in the ratio controller first requests a list rebuild with this size
                // marked; applyRatio then applies the same ratio to the activity.
                ProfilePhotoActivity.applyRatio(activity, ratio);
            }
        }
        return Unit.INSTANCE;
    }
}
