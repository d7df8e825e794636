// Stand-in under the R8 name l1.n: the media Log helper; b() is its error line for a GL error,
// whose arguments the build dropped.
package l1;

import android.util.Log;

public final class n {

    private n() {
    }

    public static void b() {
        Log.e("GlUtil", "glError");
    }
}
