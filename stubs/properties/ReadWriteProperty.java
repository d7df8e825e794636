// Pass-through under the decompiled name properties.ReadWriteProperty:
// kotlin.properties.ReadWriteProperty (through fi.a_2, with b = getValue and a = setValue).
package properties;

public interface ReadWriteProperty extends fi.a_2 {
}
