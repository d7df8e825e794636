// Pass-through under the decompiled name collections.EmptyList : kotlin's empty list
// (CollectionsKt.emptyList()).
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyList {

    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyList() {
    }
}
