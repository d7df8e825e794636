// Stand-in under the R8 name rh.p for kotlin.collections.CollectionsKt: c is the empty list.
package rh;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class p {
    public static final List c = CollectionsKt.emptyList();

    private p() {
    }
}
