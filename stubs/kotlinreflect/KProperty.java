// Pass-through under the decompiled name kotlinreflect.KProperty: kotlin.reflect.KProperty.
package kotlinreflect;

public interface KProperty<V> extends kotlin.reflect.KProperty<V> {
}
