// Stand-in for the Kotlin runtime's lambda base class under its R8 name: it is kotlin.jvm.internal.Lambda.
package lambda;

import kotlin.jvm.internal.Lambda;

public abstract class LambdaBase<R> extends Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
