package ixvelio.app.remove.screen.profilephoto;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.navigation.y_2;

import storage.ImageSaver;

@wh.e_2(c = "ixvelio.app.remove.screen.profilephoto.ProfilePhotoViewModel$onMakePassportPhotoSuccess$2", f = "ProfilePhotoViewModel.kt", l = {}, m = "invokeSuspend")
public final class MakePassportPhotoJob extends wh.h_2 implements ci.p {
    public final ProfilePhotoViewModel viewModel;
    public final Bitmap bitmap;
    
    public MakePassportPhotoJob(ProfilePhotoViewModel viewModel, Bitmap bitmap, uh.d_2<? super MakePassportPhotoJob> continuation) {
        super(2, (uh.d_2) continuation);
        this.viewModel = viewModel;
        this.bitmap = bitmap;
    }

    @Override
    public final uh.d_2<qh.l_2> c(Object o, uh.d_2<?> continuation) {
        return (uh.d_2<qh.l_2>) (uh.d_2) new MakePassportPhotoJob(viewModel, bitmap, (uh.d_2) continuation);
    }

    @Override
    public final Object k(Object o, Object o1) {
        // Builds a fresh instance through c and runs that instance, so every invocation works on
        // its own copy of viewModel and bitmap.
        return ((MakePassportPhotoJob) (Object) c(o, (uh.d_2) o1)).n(qh.l_2.a);
    }
    
    @Override
    public final Object n(Object o) {
        y_2.i(o);
        ImageSaver imageSaver = viewModel.imageSaver;
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        Bitmap bitmap = this.bitmap;
        Uri uri = null;
        String path = ImageSaver.saveBitmap(imageSaver, bitmap, null, format, 2);
        // A null path yields a null result rather than a Uri parsed from null.
        if (path != null) {
            uri = Uri.parse(path);
        }
        return uri;
    }
}
