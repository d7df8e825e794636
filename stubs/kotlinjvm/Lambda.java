// Stand-in for the Kotlin runtime's lambda base class under a decompiled name: it is
// kotlin.jvm.internal.Lambda.
package kotlinjvm;

public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
