// Pass-through under the decompiled name app.jvm.ReflectionFactory: kotlin.jvm.internal.Reflection.
package app.jvm;

import kotlin.reflect.KClass;

public final class ReflectionFactory {

    private ReflectionFactory() {
    }

    // getOrCreateKotlinClass
    public static KClass getKotlinClass(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
