// Pass-through under the decompiled name collections.CollectionSizes : hands on to
// kotlin.collections.CollectionsKt.
package collections;

import kotlin.collections.CollectionsKt;

public final class CollectionSizes {

    private CollectionSizes() {
    }

    // collectionSizeOrDefault
    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
