/*
 * Arity-two suspend block with no captured state that finishes with Unit as soon as it runs.
 * create returns a fresh instance each time, invoke passes Unit to y_2.i and returns it without
 * calling invokeSuspend, and invokeSuspend passes its result argument to y_2.i before returning
 * Unit.
 */
package app.enhance.ui;

import androidx.navigation.y_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument suspend block with no captured state. c ignores its first argument, and n returns
 * Unit.INSTANCE without using either argument.
 */
@DebugMetadata(c = "ixvelio.app.remove.util.CommonKt$observeInLifecycle$1", f = "Common.kt", l = {}, m = "invokeSuspend")
public final class ObserveInLifecycleContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public ObserveInLifecycleContinuation(Continuation continuation) {
        // The arity 2 matches the Function2 signature through which the coroutine machinery
        // invokes the block.
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ObserveInLifecycleContinuation(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        new ObserveInLifecycleContinuation(continuation);
        Unit unit = Unit.INSTANCE;
        y_2.i(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        y_2.i(obj);
        return Unit.INSTANCE;
    }
}
