package ixvelio.app.remove.screen.removebg.crop;

import androidx.fragment.app.Fragment;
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
 * Shows the progress indicator with an optional string resource as its message. It never suspends,
 * so the work completes in one step.
 */
@DebugMetadata(c = "ixvelio.app.remove.screen.removebg.crop.CropImageFragment$showLoading$1", f = "CropImageFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowLoadingCoroutine extends SuspendLambda implements Function2 {
    public final Integer messageRes;
    public final CropImageFragment fragment;

    public ShowLoadingCoroutine(Integer num, CropImageFragment cropImageFragment, Continuation<? super ShowLoadingCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.messageRes = num;
        this.fragment = cropImageFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowLoadingCoroutine(this.messageRes, this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowLoadingCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        y_2.i(obj);
        Fragment fragment = this.fragment;
        BaseActivity baseActivity = null;
        Integer num = this.messageRes;
        // A null messageRes, or a null lookup result, becomes an empty string, so showProgress
        // never receives null.
        String message = num != null ? fragment.getString(num.intValue()) : null;
        if (message == null) {
            message = "";
        }
        FragmentActivity activity = fragment.getActivity();
        // Progress is shown only when the FragmentActivity is a BaseActivity. A null or different
        // activity does nothing.
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }
        if (baseActivity != null) {
            baseActivity.showProgressDialog(message);
        }
        return Unit.INSTANCE;
    }

    // Run straight away (it never suspends), as the result observer does.
    public ShowLoadingCoroutine(Integer num, CropImageFragment cropImageFragment) {
        this(num, cropImageFragment, null);
    }

    public final void execute() {
        invokeSuspend(Unit.INSTANCE);
    }
}
