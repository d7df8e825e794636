// Pass-through under the decompiled name di.Lambda: kotlin.jvm.internal.Lambda.
package di;

public abstract class Lambda extends kotlin.jvm.internal.Lambda<Object> {

    public Lambda(int arity) {
        super(arity);
    }
}
