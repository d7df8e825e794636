/*
 * Coroutine body that ends the editor's loading state. It dismisses the host activity's progress
 * indicator when the host is a BaseActivity, then hides the fragment's block view. It pairs with
 * ShowLoadingTask, which makes the block view visible.
 */
package app.removebg.editor;

import android.view.View;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import databinding.RemoveBackgroundEditorBinding;

import app.base.BaseActivity;

@DebugMetadata(c = "ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment$hideLoading$1", f = "RemoveBackgroundMainEditorFragment.kt", l = {}, m = "invokeSuspend")
public final class HideLoadingTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveBackgroundMainEditorFragment fragment;

    public HideLoadingTask(RemoveBackgroundMainEditorFragment fragment2, Continuation<? super HideLoadingTask> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new HideLoadingTask(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once with Unit; the body has no suspension point and ends by returning
        // Unit.
        return ((HideLoadingTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        androidx.navigation.y_2.i(obj);
        RemoveBackgroundMainEditorFragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        BaseActivity baseActivity;
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        } else {
            baseActivity = null;
        }
        // Any other host, or a detached fragment whose activity is null, skips the progress
        // dismissal but still hides the block view.
        if (baseActivity != null) {
            baseActivity.dismissProgress();
        }
        RemoveBackgroundEditorBinding binding = fragment.binding;
        // The binding must still be set, or checkNotNull throws before the block view is hidden.
        Intrinsics.checkNotNull(binding);
        View blockView = binding.blockView;
        Intrinsics.checkNotNullExpressionValue(blockView, "binding.blockView");
        blockView.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
