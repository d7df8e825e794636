// Pass-through under the decompiled name common.UnitValue: kotlin.Unit.
package common;

import kotlin.Unit;

public final class UnitValue {

    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
