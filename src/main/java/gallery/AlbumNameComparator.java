/*
 * Orders album names alphabetically, ignoring case, through one shared stateless instance that
 * AlbumComparator wraps.
 */
package gallery;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumNameComparator extends Lambda implements Function2 {
    public static final AlbumNameComparator instance = new AlbumNameComparator();

    public AlbumNameComparator() {
        super(2);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        String album1 = (String) first;
        String album2 = (String) second;
        Intrinsics.checkNotNullExpressionValue(album1, "album1");
        Intrinsics.checkNotNullExpressionValue(album2, "album2");
        // Names that differ only in case, such as "Beach" and "beach", give 0 here. Arguments that
        // are not Strings fail the casts, and nulls fail the checks above.
        return album1.compareToIgnoreCase(album2);
    }
}
