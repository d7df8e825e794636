/*
 * Coroutine body that writes a bitmap to storage as PNG through the view model's ImageSaver and
 * yields a file Uri for the saved path. create copies the captured view model and bitmap into a
 * new instance for each run, invoke starts that copy, and invokeSuspend does the work without
 * suspending.
 */
package ixvelio.app.remove.screen.profilephoto;

import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import storage.ImageSaver;

@DebugMetadata(c = "ixvelio.app.remove.screen.profilephoto.ProfilePhotoViewModel$onMakePassportPhotoSuccess$2", f = "ProfilePhotoViewModel.kt", l = {}, m = "invokeSuspend")
public final class MakePassportPhotoJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfilePhotoViewModel viewModel;
    public final Bitmap bitmap;
    
    public MakePassportPhotoJob(ProfilePhotoViewModel viewModel, Bitmap bitmap, Continuation<? super MakePassportPhotoJob> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        // A new instance per launch gives each run its own continuation while it shares the same
        // view model and bitmap.
        return (Continuation<Unit>) (Continuation) new MakePassportPhotoJob(viewModel, bitmap, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((MakePassportPhotoJob) (Object) create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object o) {
        // A failure passed in as the resume value is rethrown before any work starts.
        ResultKt.throwOnFailure(o);
        ImageSaver imageSaver = viewModel.imageSaver;
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        Bitmap bitmap = this.bitmap;
        Uri uri = null;
        String path = ImageSaver.saveBitmap(imageSaver, bitmap, null, format, 2);
        // When saveBitmap returns null, uri stays null, so the caller gets null instead of a Uri.
        if (path != null) {
            uri = Uri.fromFile(new java.io.File(path));
        }
        return uri;
    }
}
