/*
 * Acts on a newly saved image result according to its action: the first action shows the saved
 * image dialog, the second shares the image's Uri, and each of these then tells the view model the
 * result is consumed.
 */
package ixvelio.app.remove.screen.profilephoto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.model.SavedImage;

import android.net.Uri;



public final class SelectionResultListener extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ProfilePhotoActivity activity;
    
    public SelectionResultListener(ProfilePhotoActivity activity) {
        super(1);
        this.activity = activity;
    }
    
    @Override
    public final Unit invoke(Object p0) {
        ProfilePhotoViewModel.SavedImageResult result = (ProfilePhotoViewModel.SavedImageResult) p0;
        ProfilePhotoActivity activity = this.activity;
        // Adding 1 maps the first enum constant to 1 and the second to 2; any later constant falls
        // through, so nothing happens and the result is not consumed.
        int ordinal = result.action.ordinal() + 1;
        Uri uri = null;
        SavedImage image = result.image;
        // Dispatch on the action the image was saved for
        if (ordinal != 1) {
            if (ordinal == 2) {
                // A result without an image shares a null Uri.
                activity.shareImage(image != null ? image.getUri() : uri);
                activity.getViewModel().consumeSavedResult();
            }
        } else {
            activity.showSavedImageDialog(image, null, null);
            activity.getViewModel().consumeSavedResult();
        }
        return Unit.INSTANCE;
    }
}
