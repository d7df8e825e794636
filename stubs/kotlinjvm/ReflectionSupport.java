// Pass-through under the decompiled name kotlinjvm.ReflectionSupport: the reflection factory of
// kotlin.jvm.internal.Reflection (the plain kotlin.jvm.internal.ReflectionFactory it uses when
// kotlin-reflect is absent).
package kotlinjvm;

import kotlin.jvm.internal.ReflectionFactory;

public final class ReflectionSupport {

    public static final ReflectionFactory factory = new ReflectionFactory();

    private ReflectionSupport() {
    }
}
