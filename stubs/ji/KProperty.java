// Stand-in under the decompiled name ji.KProperty for kotlin.reflect.KProperty (as ji.f_2).
package ji;

public interface KProperty<V> extends ji.f_2<V> {
}
