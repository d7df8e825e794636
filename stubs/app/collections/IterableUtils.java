// Pass-through under the decompiled name app.collections.IterableUtils : hands on to
// kotlin.collections.CollectionsKt.
package app.collections;

import kotlin.collections.CollectionsKt;

public final class IterableUtils {

    private IterableUtils() {
    }

    // collectionSizeOrDefault
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
