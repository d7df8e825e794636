// Stand-in under the decompiled name assertions.Checks : hands on to androidx.media3.common.util.Assertions.
package assertions;

import androidx.media3.common.util.Assertions;

public final class Checks {

    private Checks() {
    }

    // checkArgument
    public static void require(boolean expression) {
        Assertions.checkArgument(expression);
    }
}
