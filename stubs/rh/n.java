// Stand-in under the R8 name rh.n for kotlin.collections.CollectionsKt: hands on to the library.
package rh;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class n {

    private n() {
    }

    // distinct
    public static <T> List<T> H(Iterable<? extends T> iterable) {
        return CollectionsKt.distinct(iterable);
    }

    // last
    public static <T> T Q(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    // toMutableList
    public static <T> ArrayList<T> Z(Collection<? extends T> collection) {
        return new ArrayList<>(collection);
    }

    // firstOrNull
    public static <T> T M(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }
}
