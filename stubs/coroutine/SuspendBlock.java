// Pass-through under the decompiled name coroutine.SuspendBlock: kotlin.coroutines.jvm.internal.SuspendLambda.
package coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendBlock extends SuspendLambda {

    public SuspendBlock(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
