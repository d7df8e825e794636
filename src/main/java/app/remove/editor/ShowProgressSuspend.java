package app.remove.editor;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

/**
 * Coroutine body that shows the activity's loading dialog with the given message. It has no
 * suspension points, so it finishes in one step.
 */
@wh.e_2(c = "ixvelio.app.remove.screen.editor.RemoveObjectActivity$showProgress$1", f = "RemoveObjectActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowProgressSuspend extends wh.h_2 implements ci.p {
    public final RemoveObjectActivity activity;
    public final String message;

    public ShowProgressSuspend(RemoveObjectActivity removeObjectActivity, String message, uh.d_2<? super ShowProgressSuspend> continuation) {
        super(2, (uh.d_2) continuation);
        this.activity = removeObjectActivity;
        this.message = message;
    }

    @Override
    public final uh.d_2<qh.l_2> c(Object obj, uh.d_2<?> continuation) {
        // Each start gets a fresh instance carrying the same activity and message.
        return (uh.d_2<qh.l_2>) (uh.d_2) new ShowProgressSuspend(this.activity, this.message, (uh.d_2) continuation);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((ShowProgressSuspend) (Object) c((kotlinx.coroutines.f0_2) obj, (uh.d_2) obj2)).n(qh.l_2.a);
    }

    @Override
    public final Object n(Object obj) {
        androidx.navigation.y_2.i(obj);
        this.activity.showLoadingDialog(this.message);
        return qh.l_2.a;
    }
}
