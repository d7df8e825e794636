// Pass-through under the decompiled name app.jvm.LambdaBase: kotlin.jvm.internal.Lambda.
package app.jvm;

public abstract class LambdaBase extends kotlin.jvm.internal.Lambda<Object> {

    public LambdaBase(int arity) {
        super(arity);
    }
}
