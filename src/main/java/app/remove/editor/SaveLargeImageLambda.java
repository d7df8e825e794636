/*
 * Suspend block that sends a SaveLargeImageModel's session id, original image, preview image and
 * mask base to the view model's transactionRecordService.saveLargeImage. It returns that call's
 * result.
 */
package app.remove.editor;

import ixvelio.app.remove.network.model.SaveLargeImageModel;

// Suspend block sending the large image save request
@wh.e_2(c = "ixvelio.app.remove.screen.editor.RemoveObjectViewModel$saveImageFromServer$result$1", f = "RemoveObjectViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveLargeImageLambda extends wh.h_2 implements kotlin.jvm.functions.Function1 {
    public final SaveLargeImageModel saveLargeImage;
    public final RemoveObjectViewModel this$0;

    // Keeps the view model and the model to send. The arity of one is the continuation argument.
    public SaveLargeImageLambda(RemoveObjectViewModel removeObjectViewModel, SaveLargeImageModel saveLargeImageModel, uh.d_2<? super SaveLargeImageLambda> continuation) {
        super(1, (uh.d_2) continuation);
        this.this$0 = removeObjectViewModel;
        this.saveLargeImage = saveLargeImageModel;
    }

    @Override
    public final Object invoke(Object p0) {
        uh.d_2 continuation = (uh.d_2) p0;
        // Each invoke builds a fresh instance bound to the given continuation and runs its body
        // with Unit, so this instance is never run itself.
        return new SaveLargeImageLambda(this.this$0, this.saveLargeImage, continuation).n(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object n(Object p0) {
        androidx.navigation.y_2.i(p0);
        return this.this$0.transactionRecordService.saveLargeImage(this.saveLargeImage.getSessionId(), this.saveLargeImage.getOriginalImage(), this.saveLargeImage.getPreviewImage(), this.saveLargeImage.getMaskBase());
    }
}
