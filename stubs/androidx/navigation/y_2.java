// Stand-in under the R8 name androidx.navigation.y_2 : hands on to kotlin.ResultKt.
package androidx.navigation;

import kotlin.ResultKt;

public final class y_2 {

    private y_2() {
    }

    // throwOnFailure
    public static void i(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
