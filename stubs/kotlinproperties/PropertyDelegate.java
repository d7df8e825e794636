// Pass-through under the decompiled name kotlinproperties.PropertyDelegate: kotlin.properties.ReadWriteProperty
// (through fi.a_2); setValue is also called in the decompiled argument order (thisRef, value,
// property).
package kotlinproperties;

import kotlin.reflect.KProperty;

public interface PropertyDelegate extends fi.a_2 {

    void setValue(Object thisRef, Object value, KProperty property);
}
