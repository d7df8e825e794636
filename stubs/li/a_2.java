// Stand-in under the R8 name li.a_2: kotlin.text.Charsets (b = UTF_8).
package li;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

public final class a_2 {

    // Charsets.UTF_8
    public static final Charset b = Charsets.UTF_8;

    private a_2() {
    }
}
