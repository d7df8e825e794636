// Stand-in under the R8 name qh.l_2: kotlin.Unit (a = Unit.INSTANCE).
package qh;

import kotlin.Unit;

public final class l_2 {

    // Unit.INSTANCE
    public static final Unit a = Unit.INSTANCE;

    private l_2() {
    }
}
