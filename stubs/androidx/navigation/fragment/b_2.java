// Stand-in under the R8 name androidx.navigation.fragment.b_2 : c is kotlin.collections'
// lastOrNull of a list.
package androidx.navigation.fragment;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class b_2 {

    private b_2() {
    }

    public static Object c(List<?> list) {
        return CollectionsKt.lastOrNull(list);
    }
}
