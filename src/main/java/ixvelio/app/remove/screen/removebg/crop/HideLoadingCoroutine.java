package ixvelio.app.remove.screen.removebg.crop;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.y_2;

import app.base.BaseActivity;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Hides the progress indicator without suspending, so the body runs to completion in a single
 * step.
 */
@DebugMetadata(c = "ixvelio.app.remove.screen.removebg.crop.CropImageFragment$hideLoading$1", f = "CropImageFragment.kt", l = {}, m = "invokeSuspend")
public final class HideLoadingCoroutine extends SuspendLambda implements Function2 {
    public final CropImageFragment fragment;

    public HideLoadingCoroutine(CropImageFragment cropImageFragment, Continuation<? super HideLoadingCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = cropImageFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HideLoadingCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HideLoadingCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        y_2.i(obj);
        FragmentActivity activity = this.fragment.getActivity();
        BaseActivity baseActivity;
        // Progress is hidden only when the FragmentActivity returned is a BaseActivity. A null or
        // different activity makes this a no-op rather than an error, so it is harmless to call
        // after the screen is gone.
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        } else {
            baseActivity = null;
        }
        if (baseActivity != null) {
            baseActivity.dismissProgress();
        }
        return Unit.INSTANCE;
    }

    // Run straight away (it never suspends), as the result observer does.
    public HideLoadingCoroutine(CropImageFragment cropImageFragment) {
        this(cropImageFragment, null);
    }

    public final void execute() {
        invokeSuspend(Unit.INSTANCE);
    }
}
