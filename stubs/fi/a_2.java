// Stand-in under the R8 name fi.a_2 for kotlin.properties.ReadWriteProperty, with b = getValue and
// a = setValue in the decompiled argument order (thisRef, value, property).
package fi;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public interface a_2 extends ReadWriteProperty<Object, Object> {

    Object b(Object thisRef, KProperty property);

    void a(Object thisRef, Object value, KProperty property);
}
