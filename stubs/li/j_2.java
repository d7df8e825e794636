// Stand-in under the R8 name li.j_2: hands on to kotlin.text.StringsKt.
package li;

import kotlin.text.StringsKt;

public final class j_2 {

    private j_2() {
    }

    // startsWith(prefix, ignoreCase)
    public static boolean Y(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
