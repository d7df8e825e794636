// Pass-through under the decompiled name runtime.PropertyReference: kotlin.jvm.internal.MutablePropertyReference1Impl
// (a delegated property's reference, typed as reflect.PropertyInfo for the $$delegatedProperties arrays).
package runtime;

public class PropertyReference extends kotlin.jvm.internal.MutablePropertyReference1Impl implements reflect.PropertyInfo {

    public PropertyReference(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
