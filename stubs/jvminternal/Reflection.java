// Pass-through under the decompiled name jvminternal.Reflection: kotlin.jvm.internal.Reflection.
package jvminternal;

import kotlin.reflect.KClass;

public final class Reflection {

    private Reflection() {
    }

    // getOrCreateKotlinClass
    public static KClass getOrCreateKotlinClass(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
