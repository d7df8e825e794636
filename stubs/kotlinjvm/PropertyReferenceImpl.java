// Pass-through under the decompiled name kotlinjvm.PropertyReferenceImpl: kotlin.jvm.internal.MutablePropertyReference1Impl
// (a delegated property's reference, typed as kotlinreflect.KProperty for the $$delegatedProperties arrays).
package kotlinjvm;

public class PropertyReferenceImpl extends kotlin.jvm.internal.MutablePropertyReference1Impl implements kotlinreflect.KProperty {

    public PropertyReferenceImpl(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
