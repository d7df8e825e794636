package app.enhance.ui;

import androidx.navigation.y_2;

import ci.p;

/**
 * Two-argument suspend block with no captured state. c ignores its first argument, and n returns
 * qh.l_2.a without using either argument.
 */
@wh.e_2(c = "ixvelio.app.remove.util.CommonKt$observeInLifecycle$1", f = "Common.kt", l = {}, m = "invokeSuspend")
public final class ObserveInLifecycleContinuation extends wh.h_2 implements p {
    public ObserveInLifecycleContinuation(uh.d_2 continuation) {
        super(2, continuation);
    }

    @Override
    public final uh.d_2<qh.l_2> c(Object obj, uh.d_2<?> continuation) {
        return (uh.d_2<qh.l_2>) (uh.d_2) new ObserveInLifecycleContinuation(continuation);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        uh.d_2 continuation = (uh.d_2) obj2;
        new ObserveInLifecycleContinuation(continuation);
        qh.l_2 unit = qh.l_2.a;
        y_2.i(unit);
        return unit;
    }

    @Override
    public final Object n(Object obj) {
        y_2.i(obj);
        return qh.l_2.a;
    }
}
