// Pass-through under the decompiled name kotlinjvm.Lambda: kotlin.jvm.internal.Lambda.
package kotlinjvm;

public abstract class Lambda extends kotlin.jvm.internal.Lambda<Object> {

    public Lambda(int arity) {
        super(arity);
    }
}
