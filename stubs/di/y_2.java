// Pass-through under the R8 name di.y_2: kotlin.jvm.internal.Reflection.
package di;

import kotlin.reflect.KClass;

public final class y_2 {

    private y_2() {
    }

    // getOrCreateKotlinClass
    public static KClass a(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
