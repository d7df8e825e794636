/*
 * Adapts a two-argument Kotlin function into a java.util.Comparator. compare passes both objects
 * to the wrapped function and turns the Number it returns into an int. Only an AlbumNameComparator
 * can be wrapped.
 */
package gallery;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class AlbumComparator implements Comparator {
    public final Function2 compareFunction;

    public AlbumComparator(AlbumNameComparator albumNameComparator) {
        this.compareFunction = albumNameComparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        Function2 function = this.compareFunction;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return ((Number) function.invoke(first, second)).intValue();
    }
}
