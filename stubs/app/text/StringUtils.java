// Pass-through under the decompiled name app.text.StringUtils : hands on to kotlin.text.StringsKt.
package app.text;

import kotlin.text.StringsKt;

public final class StringUtils {

    private StringUtils() {
    }

    // startsWith(prefix, ignoreCase)
    public static boolean startsWith(String string, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(string, prefix, ignoreCase);
    }
}
