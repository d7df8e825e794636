package app.enhance.ui;

import androidx.navigation.y_2;

import app.state.LoadingState;

import ci.p;

import di.v_2;

import kotlinx.coroutines.f0_2;

/**
 * Publishes upload progress as the view model's loading state.
 */
@wh.e_2(c = "ixvelio.app.remove.screen.enhance.EnhanceImageViewModel$updateUploadProgress$1", f = "EnhanceImageViewModel.kt", l = {}, m = "invokeSuspend")
public final class UploadProgressContinuation extends wh.h_2 implements p {
    public final v_2 progress;
    public final EnhanceImageViewModel viewModel;

    public UploadProgressContinuation(EnhanceImageViewModel enhanceImageViewModel, v_2 progressRef, uh.d_2<? super UploadProgressContinuation> continuation) {
        super(2, (uh.d_2) continuation);
        this.viewModel = enhanceImageViewModel;
        this.progress = progressRef;
    }

    @Override
    public final uh.d_2<qh.l_2> c(Object obj, uh.d_2<?> continuation) {
        // Each copy keeps the same view model and progress holder.
        return (uh.d_2<qh.l_2>) (uh.d_2) new UploadProgressContinuation(this.viewModel, this.progress, (uh.d_2) continuation);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((UploadProgressContinuation) (Object) c((f0_2) obj, (uh.d_2) obj2)).n(qh.l_2.a);
    }

    @Override
    public final Object n(Object obj) {
        y_2.i(obj);
        // progress.c is read when this block runs, not when it is created. Each run replaces
        // loadingState with a new ProgressLoading.
        this.viewModel.loadingState.setValue(new LoadingState.ProgressLoading(this.progress.c));
        return qh.l_2.a;
    }
}
