// Pass-through under the decompiled name lambda.LambdaBase: kotlin.jvm.internal.Lambda.
package lambda;

public abstract class LambdaBase extends kotlin.jvm.internal.Lambda<Object> {

    public LambdaBase(int arity) {
        super(arity);
    }
}
