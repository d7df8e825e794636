/*
 * Coroutine body that shows the hosting activity's loading dialog and makes the fragment's
 * blockView visible; HideLoadingTask reverses both. count, when present, chooses the dialog
 * message through the fragment's x method. create copies count and fragment into a new task for
 * each start, and invoke runs it immediately; nothing in the body suspends.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.view.View;

import app.base.BaseActivity;
import databinding.EditBackgroundBinding;
import kotlin.jvm.internal.Intrinsics;

@wh.e_2(c = "ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment$showLoading$1", f = "EditBackgroundFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowLoadingTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Integer count;
    public final EditBackgroundFragment fragment;

    public ShowLoadingTask(Integer num, EditBackgroundFragment editBackgroundFragment, kotlin.coroutines.Continuation<? super ShowLoadingTask> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.count = num;
        this.fragment = editBackgroundFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ShowLoadingTask(this.count, this.fragment, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowLoadingTask) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        androidx.navigation.y_2.i(obj);
        EditBackgroundFragment fragment = this.fragment;
        Integer num = this.count;
        BaseActivity baseActivity = null;
        String message = null;
        // A null count, or a null result from x, leaves the message as an empty string, so
        // showLoadingDialog always receives a non-null string.
        if (num != null) {
            message = fragment.x(num.intValue());
        }
        if (message == null) {
            message = "";
        }
        androidx.fragment.app.FragmentActivity it = fragment.getActivity();
        if (it instanceof BaseActivity) {
            baseActivity = (BaseActivity) it;
        }
        // When the fragment has no activity, or one that is not a BaseActivity, no dialog call is
        // made, yet blockView below is still made visible.
        if (baseActivity != null) {
            baseActivity.showLoadingDialog(message);
        }
        EditBackgroundFragment fragment2 = this.fragment;
        EditBackgroundBinding binding2 = fragment2.binding;
        Intrinsics.checkNotNull(binding2);
        View blockView = binding2.blockView;
        // Requires a live binding, as in HideLoadingTask.
        Intrinsics.checkNotNullExpressionValue(blockView, "binding.blockView");
        blockView.setVisibility(View.VISIBLE);
        return kotlin.Unit.INSTANCE;
    }
}
