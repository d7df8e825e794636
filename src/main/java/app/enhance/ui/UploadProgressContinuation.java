/*
 * Publishes an upload progress value to the view model's loadingState as a ProgressLoading state.
 * The value comes from a shared IntRef read when the body runs, not when the block is created, so
 * the latest element is sent, e.g. 40 set before the run gives ProgressLoading(40).
 */
package app.enhance.ui;

import androidx.navigation.y_2;

import app.state.LoadingState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "ixvelio.app.remove.screen.enhance.EnhanceImageViewModel$updateUploadProgress$1", f = "EnhanceImageViewModel.kt", l = {}, m = "invokeSuspend")
public final class UploadProgressContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Ref.IntRef progress;
    public final EnhanceImageViewModel viewModel;

    public UploadProgressContinuation(EnhanceImageViewModel enhanceImageViewModel, Ref.IntRef progressRef, Continuation<? super UploadProgressContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = enhanceImageViewModel;
        this.progress = progressRef;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance shares the same view model and IntRef, so each run sees the updates the
        // caller made to element.
        return (Continuation<Unit>) (Continuation) new UploadProgressContinuation(this.viewModel, this.progress, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke creates the instance and runs its body at once with Unit.
        return ((UploadProgressContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        y_2.i(obj);
        this.viewModel.loadingState.setValue(new LoadingState.ProgressLoading(this.progress.element));
        return Unit.INSTANCE;
    }
}
