// Pass-through under the decompiled name di.LambdaBase (used by gallery/): kotlin.jvm.internal.Lambda.
package di;

import kotlin.jvm.internal.Lambda;

public abstract class LambdaBase extends Lambda<Object> {

    public LambdaBase(int arity) {
        super(arity);
    }
}
