// Stand-in under the decompiled name kotlinproperties.PropertyDelegate for
// kotlin.properties.ReadWriteProperty (as fi.a_2), with setValue also in the decompiled argument
// order (thisRef, value, property).
package kotlinproperties;

import kotlin.reflect.KProperty;

public interface PropertyDelegate extends fi.a_2 {

    default void setValue(Object thisRef, Object value, KProperty property) {
        a(thisRef, value, property);
    }
}
