// Pass-through under the decompiled name jvminternal.Lambda: kotlin.jvm.internal.Lambda.
package jvminternal;

public abstract class Lambda extends kotlin.jvm.internal.Lambda<Object> {

    public Lambda(int arity) {
        super(arity);
    }
}
