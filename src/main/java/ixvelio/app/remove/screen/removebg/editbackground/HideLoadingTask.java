package ixvelio.app.remove.screen.removebg.editbackground;

import android.view.View;

import app.base.BaseActivity;
import databinding.EditBackgroundBinding;

/**
 * Coroutine body that undoes ShowLoadingTask: it hides the activity's loading dialog and the block
 * view.
 */
@wh.e_2(c = "ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment$hideLoading$1", f = "EditBackgroundFragment.kt", l = {}, m = "invokeSuspend")
public final class HideLoadingTask extends wh.h_2 implements ci.p {
    public final EditBackgroundFragment fragment;

    public HideLoadingTask(EditBackgroundFragment editBackgroundFragment, uh.d_2<? super HideLoadingTask> completion) {
        super(2, (uh.d_2) completion);
        this.fragment = editBackgroundFragment;
    }

    @Override
    public final uh.d_2<qh.l_2> c(Object obj, uh.d_2<?> completion) {
        return (uh.d_2<qh.l_2>) (uh.d_2) new HideLoadingTask(this.fragment, (uh.d_2) completion);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((HideLoadingTask) (Object) c((kotlinx.coroutines.f0_2) obj, (uh.d_2) obj2)).n(qh.l_2.a);
    }

    @Override
    public final Object n(Object obj) {
        androidx.navigation.y_2.i(obj);
        EditBackgroundFragment fragment = this.fragment;
        BaseActivity baseActivity = null;
        androidx.fragment.app.u_2 activity = fragment.m();
        // A host that is null or not a BaseActivity fails this check. The dialog step is then
        // skipped, but blockView is still hidden.
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }
        if (baseActivity != null) {
            baseActivity.hideLoadingDialog();
        }
        EditBackgroundBinding binding = fragment.binding;
        di.k_2.c(binding);
        View blockView = binding.blockView;
        di.k_2.e(blockView, "binding.blockView");
        // 8 is GONE. This hides the view that ShowLoadingTask made visible.
        blockView.setVisibility(8);
        return qh.l_2.a;
    }
}
