// Stand-in under the decompiled name kotlinjvm.PropertyReferenceImpl for
// kotlin.jvm.internal.MutablePropertyReference1Impl (as di.n).
package kotlinjvm;

public class PropertyReferenceImpl extends di.n {

    public PropertyReferenceImpl(Class owner, String name, String signature) {
        super(owner, name, signature);
    }
}
