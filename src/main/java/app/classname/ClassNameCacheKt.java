/*
 * Caches the Java class name for each Kotlin class in a shared ConcurrentHashMap keyed by KClass,
 * so reflection runs only when a class is not yet cached.
 */
package app.classname;

import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.reflect.KClass;

public final class ClassNameCacheKt {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();

    public static final String getClassName(KClass<?> kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        ConcurrentHashMap concurrentHashMap = cache;
        String str = (String) concurrentHashMap.get(kClass);
        // On a miss, the name is computed and stored. Two threads missing at once may both compute
        // it and both store an equal string.
        if (str == null) {
            str = JvmClassMappingKt.getJavaClass(kClass).getName();
            concurrentHashMap.put(kClass, str);
        }
        return str;
    }
}
