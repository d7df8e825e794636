// Stand-in for the Kotlin runtime's Unit under its R8 name: hands on kotlin.Unit's instance.
package core;

import kotlin.Unit;

public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
