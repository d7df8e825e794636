// Pass-through under the decompiled name reflect.PropertyInfo: kotlin.reflect.KProperty.
package reflect;

public interface PropertyInfo<V> extends kotlin.reflect.KProperty<V> {
}
