// Pass-through under the decompiled name reflect.KProperty: kotlin.reflect.KProperty.
package reflect;

public interface KProperty<V> extends kotlin.reflect.KProperty<V> {
}
