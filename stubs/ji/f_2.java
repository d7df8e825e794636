// Stand-in under the R8 name ji.f_2 for kotlin.reflect.KProperty.
package ji;

import kotlin.reflect.KProperty;

public interface f_2<V> extends KProperty {
}
