// Stand-in under the decompiled name runtime.PropertyReference for
// kotlin.jvm.internal.MutablePropertyReference1Impl (as di.n).
package runtime;

public class PropertyReference extends di.n {

    public PropertyReference(Class owner, String name, String signature) {
        super(owner, name, signature);
    }
}
