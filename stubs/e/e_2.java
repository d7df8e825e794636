// Stand-in for Coil's R8-named collection helper (toImmutableList): hands on a read-only copy.
package e;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class e_2 {
    private e_2() {
    }

    public static <T> List<T> o(List<? extends T> list) {
        return Collections.unmodifiableList(new ArrayList<T>(list));
    }
}
