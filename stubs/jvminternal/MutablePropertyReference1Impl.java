// Stand-in under the decompiled name jvminternal.MutablePropertyReference1Impl for
// kotlin.jvm.internal.MutablePropertyReference1Impl (as di.n).
package jvminternal;

public class MutablePropertyReference1Impl extends di.n {

    public MutablePropertyReference1Impl(Class owner, String name, String signature) {
        super(owner, name, signature);
    }
}
