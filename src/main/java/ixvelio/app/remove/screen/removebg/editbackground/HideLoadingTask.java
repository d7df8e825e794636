/*
 * Coroutine body that hides what ShowLoadingTask shows: it closes the hosting activity's loading
 * dialog and hides the fragment's blockView. create makes a new task for each start, and invoke
 * runs that new task's invokeSuspend straight away. The body has no suspending calls, so it
 * finishes in one pass.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.view.View;

import app.base.BaseActivity;
import databinding.EditBackgroundBinding;
import kotlin.jvm.internal.Intrinsics;

@wh.e_2(c = "ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment$hideLoading$1", f = "EditBackgroundFragment.kt", l = {}, m = "invokeSuspend")
public final class HideLoadingTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final EditBackgroundFragment fragment;

    public HideLoadingTask(EditBackgroundFragment editBackgroundFragment, kotlin.coroutines.Continuation<? super HideLoadingTask> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.fragment = editBackgroundFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new HideLoadingTask(this.fragment, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HideLoadingTask) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        androidx.navigation.y_2.i(obj);
        EditBackgroundFragment fragment = this.fragment;
        BaseActivity baseActivity = null;
        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
        // getActivity returns null once the fragment is detached, and null fails instanceof. A
        // missing or non-BaseActivity host therefore skips the dialog call but still hides
        // blockView.
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }
        if (baseActivity != null) {
            baseActivity.hideLoadingDialog();
        }
        EditBackgroundBinding binding = fragment.binding;
        // The view binding must still exist; after it is cleared this throws instead of hiding
        // blockView.
        Intrinsics.checkNotNull(binding);
        View blockView = binding.blockView;
        Intrinsics.checkNotNullExpressionValue(blockView, "binding.blockView");
        blockView.setVisibility(View.GONE);
        return kotlin.Unit.INSTANCE;
    }
}
