// Stand-in under the decompiled name reflect.PropertyInfo for kotlin.reflect.KProperty (as ji.f_2).
package reflect;

public interface PropertyInfo<V> extends ji.f_2<V> {
}
