/*
 * Coroutine body that puts the activity into its loading state with a given message. It has no
 * suspension point, so one run of invokeSuspend finishes the work and yields Unit.
 */
package app.remove.editor;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "ixvelio.app.remove.screen.editor.RemoveObjectActivity$showProgress$1", f = "RemoveObjectActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowProgressSuspend extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final RemoveObjectActivity activity;
    public final String message;

    public ShowProgressSuspend(RemoveObjectActivity removeObjectActivity, String message, Continuation<? super ShowProgressSuspend> continuation) {
        // Arity 2 matches Function2 of scope and continuation.
        super(2, (Continuation) continuation);
        this.activity = removeObjectActivity;
        this.message = message;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a new instance carrying the same activity and message, so no run shares
        // coroutine state with another.
        return (Continuation<Unit>) (Continuation) new ShowProgressSuspend(this.activity, this.message, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        // invoke builds that instance for the given scope and starts it at once with Unit as the
        // initial result.
        return ((ShowProgressSuspend) (Object) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        androidx.navigation.y_2.i(obj);
        this.activity.showLoading(this.message);
        return Unit.INSTANCE;
    }
}
