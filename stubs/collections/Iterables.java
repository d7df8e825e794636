// Pass-through under the decompiled name collections.Iterables : hands on to
// kotlin.collections.CollectionsKt.
package collections;

import kotlin.collections.CollectionsKt;

public final class Iterables {

    private Iterables() {
    }

    // collectionSizeOrDefault
    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
