// Stand-in for Firebase measurement (not served here): la.f1_2.a, the list of registered flags.
package la;

import java.util.Collections;
import java.util.List;

public final class f1_2 {

    public static final List<Object> a = Collections.emptyList();

    private f1_2() {
    }
}
