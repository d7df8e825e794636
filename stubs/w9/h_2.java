// Stand-in for play-services-basement's PlatformVersion (R8 name w9.h_2); only the members
// app/callbacks2 calls; the published library never calls it here.
package w9;

import android.os.Build;

public final class h_2 {

    private h_2() {
    }

    // isAtLeastO
    public static boolean a() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
