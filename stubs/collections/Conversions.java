// Pass-through under the decompiled name collections.Conversions : hands on to
// kotlin.collections.CollectionsKt.
package collections;

import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class Conversions {

    private Conversions() {
    }

    // toSet
    public static <T> Set<T> toSet(Iterable<? extends T> iterable) {
        return CollectionsKt.toSet(iterable);
    }
}
