// Pass-through under the decompiled name lang.VoidResult (used by the picker): kotlin.Unit.
package lang;

import kotlin.Unit;

public final class VoidResult {

    // Unit.INSTANCE
    public static final Unit INSTANCE = Unit.INSTANCE;

    private VoidResult() {
    }
}
