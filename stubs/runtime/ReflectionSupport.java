// Stand-in under the decompiled name runtime.ReflectionSupport for kotlin.jvm.internal.Reflection:
// only its factory is read.
package runtime;

import kotlin.jvm.internal.ReflectionFactory;

public final class ReflectionSupport {

    public static final ReflectionFactory factory = new ReflectionFactory();

    private ReflectionSupport() {
    }
}
