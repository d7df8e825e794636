// Pass-through under the decompiled name collections.EmptyItems : kotlin.collections.EmptyList.
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyItems {

    // EmptyList
    @SuppressWarnings("rawtypes")
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyItems() {
    }
}
