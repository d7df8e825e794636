// Pass-through under the decompiled name jvminternal.Lambda: kotlin.jvm.internal.Lambda.
package jvminternal;

public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {

    public Lambda(int arity) {
        super(arity);
    }
}
