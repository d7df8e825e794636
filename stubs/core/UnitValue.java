// Pass-through under the decompiled name core.UnitValue: kotlin.Unit.
package core;

import kotlin.Unit;

public final class UnitValue {

    // Unit.INSTANCE
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
