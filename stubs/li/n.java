// Stand-in under the R8 name li.n : kotlin.text.StringsKt's lastIndexOf(char) with its defaults
// (mask bit 2: startIndex = lastIndex, bit 4: ignoreCase = false).
package li;

import kotlin.text.StringsKt;

public final class n {

    private n() {
    }

    public static int j0(CharSequence text, char c, int startIndex, int mask) {
        int start = (mask & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex;
        return StringsKt.lastIndexOf(text, c, start, false);
    }
}
