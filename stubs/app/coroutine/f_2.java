// Stand-in under the R8 name app.coroutine.f_2 : hands on to kotlin.jvm.JvmClassMappingKt.
package app.coroutine;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class f_2 {

    private f_2() {
    }

    // KClass.java
    public static <T> Class<T> m(KClass<T> kClass) {
        return JvmClassMappingKt.getJavaClass(kClass);
    }
}
