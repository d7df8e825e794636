// Pass-through under the decompiled name jvminternal.MutablePropertyReference1Impl: kotlin.jvm.internal.MutablePropertyReference1Impl
// (a delegated property's reference, typed as reflect.KProperty for the $$delegatedProperties arrays).
package jvminternal;

public class MutablePropertyReference1Impl extends kotlin.jvm.internal.MutablePropertyReference1Impl implements reflect.KProperty {

    public MutablePropertyReference1Impl(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
