// Stand-in for the Facebook SDK's internal model manager (R8 name); only the members app/callbacks calls; the published library never calls it here.
package k7;

import java.io.File;

public final class g_2 {

    /** INSTANCE */
    public static final g_2 a = new g_2();

    private g_2() {
    }

    /** the model directory */
    public static File a() {
        throw new UnsupportedOperationException("stand-in");
    }
}
