// Stand-in under the decompiled name reflect.KProperty for kotlin.reflect.KProperty (as ji.f_2).
package reflect;

public interface KProperty<V> extends ji.f_2<V> {
}
