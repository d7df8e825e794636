// Stand-in under the R8 name li.n: hands on to kotlin.text.StringsKt.
package li;

import kotlin.text.StringsKt;

public final class n {

    private n() {
    }

    // lastIndexOf(char) with the default start index and case (the decompiled call passes a
    // placeholder start index and the mask of defaulted arguments)
    public static int j0(CharSequence text, char c, int startIndex, int defaultsMask) {
        return StringsKt.lastIndexOf(text, c, StringsKt.getLastIndex(text), false);
    }
}
