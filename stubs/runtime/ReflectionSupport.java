// Pass-through under the decompiled name runtime.ReflectionSupport: the reflection factory of
// kotlin.jvm.internal.Reflection (the plain kotlin.jvm.internal.ReflectionFactory it uses when
// kotlin-reflect is absent).
package runtime;

import kotlin.jvm.internal.ReflectionFactory;

public final class ReflectionSupport {

    public static final ReflectionFactory factory = new ReflectionFactory();

    private ReflectionSupport() {
    }
}
