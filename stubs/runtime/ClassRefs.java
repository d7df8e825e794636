// Pass-through under the decompiled name runtime.ClassRefs: kotlin.jvm.internal.Reflection.
package runtime;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassRefs {

    private ClassRefs() {
    }

    // getOrCreateKotlinClass
    public static KClass of(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
