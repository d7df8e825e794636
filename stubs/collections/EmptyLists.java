// Pass-through under the decompiled name collections.EmptyLists : kotlin.collections.EmptyList.
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyLists {

    // EmptyList
    @SuppressWarnings("rawtypes")
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyLists() {
    }
}
