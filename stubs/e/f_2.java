// Stand-in for Coil's R8-named singleton accessor (coil.Coil): hands on to the real image loader.
package e;

import android.content.Context;

public final class f_2 {
    private f_2() {
    }

    public static m4.f_2 d(Context context) {
        return new m4.f_2(coil.Coil.imageLoader(context));
    }
}
