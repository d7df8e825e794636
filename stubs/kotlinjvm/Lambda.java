// Pass-through under the decompiled name kotlinjvm.Lambda: kotlin.jvm.internal.Lambda.
package kotlinjvm;

public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {

    public Lambda(int arity) {
        super(arity);
    }
}
