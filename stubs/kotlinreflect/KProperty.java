// Stand-in under the decompiled name kotlinreflect.KProperty for kotlin.reflect.KProperty (as ji.f_2).
package kotlinreflect;

public interface KProperty<V> extends ji.f_2<V> {
}
