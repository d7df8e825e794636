// Stand-in under the R8 name di.n for kotlin.jvm.internal.MutablePropertyReference1Impl.
package di;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public class n extends MutablePropertyReference1Impl {

    public n(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
